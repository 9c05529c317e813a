// Stand-in for the Mobile Ads SDK's ad view core: i is the remote manager, null until an ad is loaded.
package com.google.android.gms.ads.internal.client;

import adremote.RemoteAdManager;

public class b_2 {
    public RemoteAdManager i;
}
