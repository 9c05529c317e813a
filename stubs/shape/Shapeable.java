// Stand-in for Material's Shapeable: something drawn in a shape that can be replaced.
package shape;

public interface Shapeable {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
