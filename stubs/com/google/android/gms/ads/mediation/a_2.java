// Stand-in for the Mobile Ads SDK's mediation ad configuration: keeps the values it is built with.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class a_2 {
    public final Context context;
    public final String str;
    public final Bundle bundle;
    public final Bundle bundle2;
    public final boolean z;
    public final Location location;
    public final int i;
    public final int i2;
    public final String str2;
    public final String str3;

    public a_2(Context context, String str, Bundle bundle, Bundle bundle2, boolean z, Location location, int i, int i2, String str2, String str3) {
        this.context = context;
        this.str = str;
        this.bundle = bundle;
        this.bundle2 = bundle2;
        this.z = z;
        this.location = location;
        this.i = i;
        this.i2 = i2;
        this.str2 = str2;
        this.str3 = str3;
    }
}
