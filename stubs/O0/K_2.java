// Stand-in for Jetpack Compose.
package O0;

public class K_2 {
    public Object h;
    public Object a;
    /** createOutline: the shape's outline for a size (packed width and height); this stand-in shape is a rectangle. */
    public Object f(long size, Object layoutDirection, Object density) {
        return new android.graphics.RectF(0f, 0f, Float.intBitsToFloat((int) (size >> 32)),
                Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)));
    }
}
