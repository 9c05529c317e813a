/*
 * Builds and maintains a MaterialButton's background from its shape, tint, stroke, ripple and
 * inset settings. updateBackground builds a fresh layer stack, installs it on the button and keeps
 * its top in layerDrawable. The getters then pull the background, stroke and shape layers back out
 * by position, so they return null until updateBackground has run. Shape and stroke changes edit
 * those layers in place, except that on API 22 and below a shape change rebuilds the whole stack.
 * Inset changes rebuild it and shift the padding.
 */
package ui.materialbutton;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.appcompat.widget.ThemeUtils;

import com.nordavia.biochemistrydictionary.R;
import com.google.android.material.button.MaterialButton;

import drawablecompat.DrawableCompat;

import ripple.RippleDrawableCompat;
import ripple.RippleUtils;

import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;
import shape.Shapeable;

import viewcompat.ViewCompat;

public class MaterialButtonHelper {
    public static final boolean isLegacyApi;
    public static final boolean supportsRipple;
    static
    {
        supportsRipple = true;
        // True on API 22 and below, where updateShapeAppearance rebuilds the background unless
        // skipInsetUpdate is set.
        isLegacyApi = Build.VERSION.SDK_INT <= 22;
    }

    public final MaterialButton button;
    /**
     * When true, the stroke layer's stroke uses the theme's colorSurface; otherwise it uses color
     * 0.
     */
    public boolean useSurfaceColor = false;
    /**
     * When set, setInsets and the legacy shape path do not rebuild the background, although
     * setInsets still shifts the padding.
     */
    public boolean skipInsetUpdate = false;
    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Applied to the background layer after every rebuild.
     */
    public int elevation;
    /**
     * The four insets size the InsetDrawable around the stroke and background layers; only top and
     * bottom are changed here, through setInsets.
     */
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public ShapeAppearanceModel shapeAppearanceModel;
    public int strokeWidth;
    /**
     * The ripple mask or compat ripple layer; it is recreated on each updateBackground.
     */
    public Drawable shapeDrawable;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public boolean hasCheckedState;
    /**
     * Top of the installed stack: the RippleDrawable, or the three-layer stack in the compat
     * branch. Every layer getter reads from it.
     */
    public LayerDrawable layerDrawable;
    public int strokeOffset;
    public boolean pendingUpdate = false;

    public void updateShapeAppearance(ShapeAppearanceModel model) {
        shapeAppearanceModel = model;
        // Padding is saved before the rebuild and restored after it, so installing the new
        // background cannot change the content position.
        if (isLegacyApi && !skipInsetUpdate) {
            MaterialButton button = this.button;
            int paddingStart = ViewCompat.PaddingImpl.getPaddingStart(button);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = ViewCompat.PaddingImpl.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            updateBackground();
            ViewCompat.PaddingImpl.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // Otherwise the new model is written into each existing layer, and each one is invalidated
        // so it redraws; any layer not yet built is skipped.
        if (getBackgroundDrawable() != null) {
            MaterialShapeDrawable backgroundDrawable = getBackgroundDrawable();
            backgroundDrawable.drawableState.shapeAppearanceModel = model;
            backgroundDrawable.invalidateSelf();
        }
        if (getStrokeDrawable() != null) {
            MaterialShapeDrawable strokeDrawable = getStrokeDrawable();
            strokeDrawable.drawableState.shapeAppearanceModel = model;
            strokeDrawable.invalidateSelf();
        }
        // The mask takes the new model too, so the ripple keeps matching the button's outline.
        if (getShapeDrawable() != null)
            getShapeDrawable().setShapeAppearanceModel(model);
    }

    public final void setInsets(int top, int bottom) {
        MaterialButton button = this.button;
        int paddingStart = ViewCompat.PaddingImpl.getPaddingStart(button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.PaddingImpl.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets are kept so padding moves by the difference. For example, padding top 20
        // with insetTop 6 and a new top of 10 gives 20 + 10 - 6 = 24, which keeps the content 14
        // px inside the inset edge.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = insetBottom;
        insetBottom = bottom;
        this.insetTop = top;
        // With skipInsetUpdate, the new insets are only stored and take effect at the next
        // updateBackground.
        if (!skipInsetUpdate)
            updateBackground();
        ViewCompat.PaddingImpl.setPaddingRelative(button, paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        MaterialButton button = this.button;
        // The background layer is a shape filled with the tint list (plus the tint mode, if set),
        // stroked with strokeWidth and strokeColor, and given an elevation overlay from the
        // button's context.
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        backgroundDrawable.initializeElevationOverlay(button.getContext());
        DrawableCompat.TintImpl.setTintList(backgroundDrawable, this.backgroundTint);
        PorterDuff.Mode tintMode = this.backgroundTintMode;
        if (tintMode != null)
            DrawableCompat.TintImpl.setTintMode(backgroundDrawable, tintMode);
        backgroundDrawable.setStroke(this.strokeWidth, this.strokeColor);
        // The stroke layer has a transparent fill (tint 0) and a stroke of the same width. It sits
        // at index 0, so it draws beneath the background layer.
        MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        strokeDrawable.setTint(0);
        strokeDrawable.setStrokeWithColor(strokeWidth, useSurfaceColor ? ThemeUtils.getThemeAttrColor(button.getContext(), R.attr.colorSurface) : 0);
        Drawable drawable;
        if (supportsRipple) {
            MaterialShapeDrawable shapeApperanceModel = new MaterialShapeDrawable(this.shapeAppearanceModel);
            this.shapeDrawable = shapeApperanceModel;
            // A tint of -1 is opaque white, so the mask covers the whole shape and the ripple
            // stays inside the button outline.
            DrawableCompat.TintImpl.setTint(shapeApperanceModel, -1);
            ColorStateList rippleColorList = RippleUtils.toRippleColor(this.rippleColor);
            // This order is what getBackgroundLayer relies on: index 0 is the stroke layer and
            // index 1 is the background layer.
            Drawable[] rippleDrawables = {strokeDrawable, backgroundDrawable};
            LayerDrawable layers = new LayerDrawable(rippleDrawables);
            int left = this.insetLeft;
            int top = this.insetTop;
            int right = this.insetRight;
            int bottom = this.insetBottom;
            // Only the stroke and background content are inset; the mask passed to the ripple is
            // not.
            InsetDrawable insetDrawable = new InsetDrawable(layers, left, top, right, bottom);
            Drawable shape = this.shapeDrawable;
            RippleDrawable ripple = new RippleDrawable(rippleColorList, insetDrawable, shape);
            drawable = ripple;
            // The RippleDrawable holds the inset content at layer 0 and the mask at layer 1, and
            // the getters read exactly this layout.
            layerDrawable = ripple;
        } else {
            ShapeAppearanceModel shapeModel = this.shapeAppearanceModel;
            // Here a RippleDrawableCompat tinted with the ripple color becomes a third layer over
            // stroke and background. layerDrawable is that inner stack, not the InsetDrawable.
            RippleDrawableCompat compatRipple = new RippleDrawableCompat(shapeModel);
            this.shapeDrawable = compatRipple;
            DrawableCompat.TintImpl.setTintList(compatRipple, RippleUtils.toRippleColor(this.rippleColor));
            Drawable[] shapeDrawables = {strokeDrawable, backgroundDrawable, this.shapeDrawable};
            LayerDrawable shape = layerDrawable = new LayerDrawable(shapeDrawables);
            int left = this.insetLeft;
            int top = this.insetTop;
            int right = this.insetRight;
            int bottom = this.insetBottom;
            InsetDrawable insetDrawable = new InsetDrawable(shape, left, top, right, bottom);
            drawable = insetDrawable;
        }
        button.setInternalBackground(drawable);
        // Elevation is set after installation through the getter, which reads the layerDrawable
        // just stored.
        MaterialShapeDrawable backgroundDrawable2 = getBackgroundDrawable();
        if (backgroundDrawable2 != null)
            backgroundDrawable2.setElevation(elevation);
    }

    public Shapeable getShapeDrawable() {
        LayerDrawable layers = layerDrawable;
        if (layers != null) {
            int numberOfLayers = layers.getNumberOfLayers();
            // Three layers mean the compat stack, whose shape layer is index 2; two mean the
            // RippleDrawable, whose mask is index 1; fewer layers return null.
            if (numberOfLayers > 1)
                return layers.getNumberOfLayers() > 2 ? (Shapeable) layerDrawable.getDrawable(2) : (Shapeable) layerDrawable.getDrawable(1);
        }
        return null;
    }

    public MaterialShapeDrawable getBackgroundDrawable() {
        return getBackgroundLayer(false);
    }

    public final MaterialShapeDrawable getBackgroundLayer(boolean stroke)
    {
        LayerDrawable layers = layerDrawable;
        if (layers != null) {
            int numberOfLayers = layers.getNumberOfLayers();
            if (numberOfLayers > 0) {
                // In the ripple branch, the stroke and background pair sits inside the
                // InsetDrawable at layer 0 and must be unwrapped; in the compat branch,
                // layerDrawable holds that pair directly.
                LayerDrawable shapeDrawable =
                        supportsRipple ? (LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable() : layerDrawable;
                // stroke true selects index 0, and false selects index 1.
                Drawable drawable = shapeDrawable.getDrawable(!stroke ? 1 : 0);
                return (MaterialShapeDrawable) drawable;
            }
        }
        return null;
    }

    public final MaterialShapeDrawable getStrokeDrawable() {
        return getBackgroundLayer(true);
    }

    public final void updateTint() {
        MaterialShapeDrawable backgroundDrawable = getBackgroundDrawable();
        MaterialShapeDrawable strokeDrawable = getStrokeDrawable();
        // Reapplies stroke width and colors to the existing layers without a rebuild. The stroke
        // layer is touched only when the background layer exists, which is only after
        // updateBackground.
        if (backgroundDrawable != null) {
            backgroundDrawable.setStroke(strokeWidth, strokeColor);
            if (strokeDrawable != null)
                strokeDrawable.setStrokeWithColor(strokeWidth, useSurfaceColor ? ThemeUtils.getThemeAttrColor(button.getContext(), R.attr.colorSurface) : 0);
        }
    }
}
