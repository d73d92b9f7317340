// Stand-in for Jetpack Compose (ui.graphics.drawscope.DrawScope) under its minified name: Y turns dp
// into pixels at the scope's density, e is the packed size of the area, E draws a line from start
// to end (packed offsets) in a colour and stroke width. Nothing is drawn here, so no scope is made.
package Q0;

public interface d_2 {
    float getDensity();

    default float Y(float dp) {
        return dp * getDensity();
    }

    long e();

    void E(long color, long start, long end, float strokeWidth);
}
