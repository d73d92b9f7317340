// Stand-in for Jetpack Compose (ui.res painterResource's painter) under the word name this app's
// code gives it: the painter of a drawable resource, which keeps the resource id and draws nothing.
package graphics;

public class ImagePainter extends S0.b_2 {
    public final int resId;

    public ImagePainter(int resId) {
        this.resId = resId;
    }
}
