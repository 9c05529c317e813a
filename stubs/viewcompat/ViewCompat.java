// Stand-in for the view helpers of the compat library.
package viewcompat;

import android.view.View;

/**
 * Calls the relative padding methods directly, with no left/right fallback before API 17, unlike
 * the compat library.
 */
public final class ViewCompat {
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
