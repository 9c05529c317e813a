// Stand-in for Material's shape appearance model: one corner radius for all four corners.
package shape;

public class ShapeAppearanceModel {
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
