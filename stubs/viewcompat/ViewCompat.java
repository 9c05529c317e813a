// Stand-in for the view helpers of the compat library.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = new WeakHashMap<>();

    public static class PaddingImpl {
        public static int getPaddingStart(View view) {
            return view.getPaddingStart();
        }

        public static int getPaddingEnd(View view) {
            return view.getPaddingEnd();
        }

        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            view.setPaddingRelative(start, top, end, bottom);
        }
    }
}
