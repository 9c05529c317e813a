// Stand-in for the drawable tint helpers of the compat library.
package drawablecompat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Passes each call straight to the Drawable, with no TintAwareDrawable check before API 21 as the
 * compat library makes.
 */
public final class DrawableCompat {
    public static class TintImpl {
        public static void setTintList(Drawable drawable, ColorStateList tint) {
            drawable.setTintList(tint);
        }

        public static void setTintMode(Drawable drawable, PorterDuff.Mode tintMode) {
            drawable.setTintMode(tintMode);
        }

        public static void setTint(Drawable drawable, int tint) {
            drawable.setTint(tint);
        }
    }
}
