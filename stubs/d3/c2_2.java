// Stand-in for the Mobile Ads SDK's built request: the test device ids of its builder.
package d3;

import java.util.ArrayList;
import java.util.List;

public class c2_2 {
    public final List<String> testDevices;

    public c2_2(b2_2 builder) {
        this.testDevices = new ArrayList<>(builder.d);
    }
}
