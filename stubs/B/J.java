package B;

import android.graphics.Rect;

/** Stand-in for CameraX's ImageProxy under its minified name; see androidx.camera.core.ImageProxy. */
public interface J {
    int getFormat();

    int getWidth();

    int getHeight();

    /** getPlanes */
    app.ui.adapters.c_2[] d();

    /** getCropRect */
    Rect g();
}
