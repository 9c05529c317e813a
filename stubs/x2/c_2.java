// Stand-in for the Mobile Ads SDK's ad loader: the context, the loader and the request converter used to load a native ad.
package x2;

import android.content.Context;

import d3.l3_2;
import d3.z_2;

public class c_2 {
    public final l3_2 a;
    public final Context b;
    public final z_2 c;

    public c_2(Context context, z_2 loader, l3_2 converter) {
        this.a = converter;
        this.b = context;
        this.c = loader;
    }
}
