package app.ui.adapters;

import java.nio.ByteBuffer;

/** Stand-in for CameraX's ImageProxy.PlaneProxy under its minified name. */
public interface c_2 {
    /** getBuffer */
    ByteBuffer F();

    /** getPixelStride */
    int G();

    /** getRowStride */
    int H();
}
