// Stand-in for Jetpack Compose (ui.graphics.AndroidCanvas_androidKt), under the word name this
// app's code gives it: the Android canvas behind a Compose canvas.
package graphics;

public final class AndroidCanvasKt {
    private AndroidCanvasKt() {
    }

    public static android.graphics.Canvas toAndroidCanvas(Canvas canvas) {
        return canvas.nativeCanvas;
    }
}
