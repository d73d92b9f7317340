// Stand-in for Jetpack Compose (foundation): BorderStroke under its minified name; a plain value
// of a width in dp and a colour (or brush).
package a0;

public final class z {
    public final float width;
    public final Object brush;

    public z(float width, Object brush) {
        this.width = width;
        this.brush = brush;
    }
}
