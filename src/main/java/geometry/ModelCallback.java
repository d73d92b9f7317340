package geometry;

/**
 * A point on a rectangle's outline: the side it lies on (1 top, 2 right, 3 bottom, 4 left) and
 * its offset along that side's axis.
 */
public final class ModelCallback {
    public int side;
    public float offset;
}
