// Stand-in for the Mobile Ads SDK's combined element: holds its parts in order.
package com.google.android.gms.internal.ads;

import java.util.List;

import e4.je1;

public class r5_2 implements je1 {
    public final List parts;

    public r5_2(List parts) {
        this.parts = parts;
    }
}
