/*
 * Subclass of a_2 whose constructor passes ten of its eleven arguments to a_2 in order and drops
 * the x2.e_2 extra without storing it.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {
    public c_2(Context context, String str, Bundle bundle, Bundle bundle2, boolean z, Location location, int i, int i2, String str2, x2.e_2 extra, String str3) {
        super(context, str, bundle, bundle2, z, location, i, i2, str2, str3);
    }
}
