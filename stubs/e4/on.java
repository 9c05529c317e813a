// Stand-in for the Mobile Ads SDK's flag setup: T7 is a remote flag; c(context) has no remote flags to load.
package e4;

import android.content.Context;

public class on {
    public static final jn T7 = new jn(false);

    public static void c(Context context) {
    }
}
