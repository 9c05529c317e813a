// Stand-in for the Mobile Ads SDK's initialiser: initialisation completes at once and tells the listener.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class c_2 {
    private static final c_2 instance = new c_2();

    public static c_2 b() {
        return instance;
    }

    public void c(Context context, String appId, b3.c_2 listener) {
        if (listener != null) {
            listener.a(new b3.b_2());
        }
    }
}
