// Stand-in for the Mobile Ads SDK's request converter: a is the shared instance; a(context, request) gives what the loader takes.
package d3;

import android.content.Context;

public class l3_2 {
    public static final l3_2 a = new l3_2();

    public c2_2 a(Context context, c2_2 request) {
        return request;
    }
}
