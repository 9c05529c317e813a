// Stand-in for Material's ripple helpers.
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class RippleUtils {
    /**
     * The ripple colours as given; no ripple colour gives a transparent ripple.
     */
    public static ColorStateList toRippleColor(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
