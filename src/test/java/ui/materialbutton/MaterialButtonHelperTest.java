/*
 * Robolectric tests of MaterialButtonHelper on a themed MaterialButton: each sets the helper's
 * public fields, calls its update methods and inspects the resulting drawable tree and button
 * padding.
 */
package ui.materialbutton;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.*;
import android.view.ContextThemeWrapper;
import com.google.android.material.button.MaterialButton;
import com.nordavia.biochemistrydictionary.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import shape.*;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonHelperTest {
    final MaterialButton button = new MaterialButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    final ShapeAppearanceModel model = new ShapeAppearanceModel(4);
    final MaterialButtonHelper h = new MaterialButtonHelper(button, model);
    final ColorStateList green = ColorStateList.valueOf(0xff00ff00);

    /**
     * RippleDrawable is a LayerDrawable, and its layer 0 is expected to be an InsetDrawable, whose
     * padding includes its insets, so this reads back the insets that were applied.
     */
    static Rect insets(Drawable ripple) {
        Rect r = new Rect();
        ((LayerDrawable) ripple).getDrawable(0).getPadding(r);
        return r;
    }

    @Test
    public void updateBackgroundBuildsRippleOverInsetLayers() {
        h.backgroundTint = h.strokeColor = green;
        h.elevation = 5;
        h.insetLeft = 1;
        h.updateBackground();
        var ripple = (RippleDrawable) button.getBackground();
        assertEquals(new Rect(1, 0, 0, 0), insets(ripple));
        var layers = (LayerDrawable) ((InsetDrawable) ripple.getDrawable(0)).getDrawable();
        MaterialShapeDrawable stroke = h.getStrokeDrawable(), bg = h.getBackgroundDrawable();
        assertSame(layers.getDrawable(0), stroke);
        assertSame(layers.getDrawable(1), bg);
        assertSame(ripple.getDrawable(1), h.getShapeDrawable());
        assertSame(green, bg.drawableState.tintList);
        assertEquals(5, bg.drawableState.elevation, 0);
        assertEquals(0, stroke.drawableState.tintList.getDefaultColor());
        assertEquals(0, stroke.drawableState.strokeColor.getDefaultColor());
        assertEquals(-1, ((MaterialShapeDrawable) h.shapeDrawable).drawableState.tintList.getDefaultColor());
    }

    @Test
    public void setInsetsMovesPaddingByTheChange() {
        button.setPadding(0, 20, 0, 30);
        h.insetTop = 6;
        h.insetBottom = 2;
        h.setInsets(10, 5);
        assertEquals(24, button.getPaddingTop());
        assertEquals(33, button.getPaddingBottom());
        assertEquals(new Rect(0, 10, 0, 5), insets(h.layerDrawable));
        // With skipInsetUpdate the drawable keeps its old insets, but padding still moves: 24 + (0
        // - 10) = 14.
        h.skipInsetUpdate = true;
        h.setInsets(0, 0);
        assertEquals(new Rect(0, 10, 0, 5), insets(h.layerDrawable));
        assertEquals(14, button.getPaddingTop());
    }

    @Test
    public void shapeAndTintUpdatesReachLayers() {
        // These calls come before updateBackground has built any layers, and the test only expects
        // them not to throw.
        h.updateShapeAppearance(null);
        h.updateTint();
        h.updateBackground();
        h.updateShapeAppearance(model);
        for (Object layer : new Object[]{h.getBackgroundDrawable(), h.getStrokeDrawable(), h.getShapeDrawable()}) {
            assertSame(model, ((MaterialShapeDrawable) layer).drawableState.shapeAppearanceModel);
        }
        h.strokeWidth = 6;
        h.strokeColor = green;
        // With a stroke set and useSurfaceColor, the background layer is expected to take the
        // stroke color and the stroke layer the width, with opaque white as its stroke color.
        h.useSurfaceColor = true;
        h.updateTint();
        assertSame(green, h.getBackgroundDrawable().drawableState.strokeColor);
        assertEquals(6, h.getStrokeDrawable().drawableState.strokeWidth, 0);
        assertEquals(0xffffffff, h.getStrokeDrawable().drawableState.strokeColor.getDefaultColor());
    }
}
