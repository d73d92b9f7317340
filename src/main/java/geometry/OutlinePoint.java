package geometry;

/**
 * A point on the square progress outline: the side it lies on (1 top, 2 right, 3 bottom, 4 left)
 * and its offset along that side, in pixels.
 */
public final class OutlinePoint {
    public int side;
    public float offset;
}
