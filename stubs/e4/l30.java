// Stand-in for the Mobile Ads SDK's logger: h warns, e reports errors, both through android.util.Log.
package e4;

import android.util.Log;

public class l30 {

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
