/*
 * Static view helpers: a search for a view by id among a group's children, two calls that pass the
 * context to client.c_2.b().c, and a floor modulus.
 */
package util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static <T extends View> T findDescendantById(View v, int id) {
        if (!(v instanceof ViewGroup)) {
            return null;
        }

        ViewGroup vg = (ViewGroup) v;
        // Only the children's subtrees are searched, in child order, so v's own id is never
        // matched and the first child whose findViewById finds the id wins.
        for (int i = 0, ncount = vg.getChildCount(); i < ncount; i++) {
            // The cast is unchecked, so a type mismatch shows up as ClassCastException where the
            // caller uses the result.
            T view = (T) vg.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }

        return null;
    }
    public static void initializeAds(Context context) {
        com.google.android.gms.ads.internal.client.c_2.b().c(context, null, null);
    }

    public static void initializeAdsWithListener(Context context, b3.c_2 listener) {
        com.google.android.gms.ads.internal.client.c_2.b().c(context, null, listener);
    }

    /**
     * For a positive divisor, the result is in 0..divisor-1, so (-7, 3) gives 2. A divisor of 0
     * throws ArithmeticException.
     */
    public static final int floorMod(int value, int divisor) {
        int remainder = value % divisor;
        // Java's % keeps the sign of value, so -7 % 3 is -1; adding divisor lifts it to 2.
        return remainder < 0 ? remainder + divisor : remainder;
    }
}
