// Stand-in for the Mobile Ads SDK's interstitial ad: loads at once as a blank ad; showing reports shown, then dismissed.
package g3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public x2.i_2 callback;

    public static void a(Context context, String adUnitId, x2.d_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(x2.i_2 callback) {
        this.callback = callback;
    }

    // The callbacks run from the main looper, so a callback set just after this call still hears them.
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.c();
            callback.a();
        });
    }
}
