// Stand-in for Material's ripple drawable before API 21: fills its shape with the ripple tint for the current state.
package ripple;

import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;

public class RippleDrawableCompat extends MaterialShapeDrawable {
    public RippleDrawableCompat(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
    }
}
