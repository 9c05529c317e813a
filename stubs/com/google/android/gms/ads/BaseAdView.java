// Stand-in for the Mobile Ads SDK's base banner view: i is its ad view core.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.b_2;

public abstract class BaseAdView extends ViewGroup {
    public final b_2 i = new b_2();

    public BaseAdView(Context context) {
        super(context);
    }
}
