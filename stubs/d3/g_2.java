// Stand-in for the Mobile Ads SDK's loader-builder factory: d() makes a native ad loader builder.
package d3;

import android.content.Context;

import e4.bw;

public class g_2 {

    public g_2(j_2 client, Context context, String adUnitId, bw adapterCreator) {
    }

    public c0_2 d(Context context, boolean unused) {
        return new c0_2();
    }
}
