// Stand-in for Material's shape drawable: fills its shape with the tint colour and strokes its outline.
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Keeps tint, stroke and alpha in DrawableState and draws one rounded rectangle, not the shape
 * path and shadow that Material's drawable draws.
 */
public class MaterialShapeDrawable extends Drawable implements Shapeable {
    public final DrawableState drawableState = new DrawableState();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        fillPaint.setColor(-1);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void initializeElevationOverlay(Context context) {
        // No overlay: the fill is the tint colour alone.
    }

    /**
     * The elevation is only stored: draw casts no shadow, unlike Material's drawable.
     */
    public void setElevation(float elevation) {
        drawableState.elevation = elevation;
        invalidateSelf();
    }

    public void setStroke(float strokeWidth, ColorStateList strokeColor) {
        drawableState.strokeWidth = strokeWidth;
        drawableState.strokeColor = strokeColor;
        invalidateSelf();
    }

    public void setStrokeWithColor(float strokeWidth, int strokeColor) {
        setStroke(strokeWidth, ColorStateList.valueOf(strokeColor));
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        drawableState.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        drawableState.tintList = tint;
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        drawableState.tintMode = tintMode;
        invalidateSelf();
    }

    /**
     * Fills the bounds, rounded by the model's corner size, with the tint for the current state
     * (nothing without a tint), then strokes the outline inside the bounds.
     */
    @Override
    public void draw(Canvas canvas) {
        DrawableState state = drawableState;
        RectF rect = new RectF(getBounds());
        float corner = state.shapeAppearanceModel.cornerSize;
        int alpha = state.alpha;
        if (state.tintList != null) {
            int tint = state.tintList.getColorForState(getState(), state.tintList.getDefaultColor());
            fillPaint.setAlpha(alpha);
            fillPaint.setColorFilter(state.colorFilter != null ? state.colorFilter : new PorterDuffColorFilter(tint, state.tintMode));
            canvas.drawRoundRect(rect, corner, corner, fillPaint);
        }
        if (state.strokeWidth > 0 && state.strokeColor != null) {
            int color = state.strokeColor.getColorForState(getState(), state.strokeColor.getDefaultColor());
            strokePaint.setColor(color);
            strokePaint.setAlpha(Color.alpha(color) * alpha / 255);
            strokePaint.setStrokeWidth(state.strokeWidth);
            strokePaint.setColorFilter(state.colorFilter);
            float half = state.strokeWidth / 2;
            rect.inset(half, half);
            canvas.drawRoundRect(rect, corner, corner, strokePaint);
        }
    }

    @Override
    public boolean isStateful() {
        DrawableState state = drawableState;
        return (state.tintList != null && state.tintList.isStateful()) || (state.strokeColor != null && state.strokeColor.isStateful());
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // Reports a change whenever the drawable is stateful, even if no colour differs, where
        // Material's drawable reports only actual colour changes.
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        drawableState.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawableState.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class DrawableState {
        public ShapeAppearanceModel shapeAppearanceModel;
        public ColorStateList tintList;
        public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
        public ColorFilter colorFilter;
        public float strokeWidth;
        public ColorStateList strokeColor;
        public float elevation;
        public int alpha = 255;
    }
}
