// Stand-in for the Mobile Ads SDK's logger: writes to android.util.Log.
package adlog;

import android.util.Log;

public class AdLog {

    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
