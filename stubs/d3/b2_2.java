// Stand-in for the Mobile Ads SDK's request builder: d lists the test device ids.
package d3;

import java.util.ArrayList;
import java.util.List;

public class b2_2 {
    public final List<String> d = new ArrayList<>();
}
