// Stand-in for the Mobile Ads SDK's crash reporter: b(context) gives a reporter whose a() logs the error.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class e1_2 {

    public static e1_2 b(Context context) {
        return new e1_2();
    }

    public void a(Throwable error, String tag) {
        Log.e("Ads", tag, error);
    }
}
