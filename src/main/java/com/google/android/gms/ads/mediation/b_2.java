/*
 * Generic interface with one method, e, which takes an x2.a_2; neither type parameter appears in
 * it.
 */
package com.google.android.gms.ads.mediation;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    void e(x2.a_2 ad_error);
}
