// Stand-in for the Mobile Ads SDK's fallback loader, used when the real one cannot be built: it loads nothing.
package d3;

import android.util.Log;

public class p2_2 extends z_2 {

    public p2_2(q2_2 adListener) {
        super(null);
    }

    @Override
    public void n3(c2_2 request) {
        Log.w("Ads", "No ad loader was built; the ad is not loaded.");
    }
}
