package androidx.camera.core;

import java.nio.ByteBuffer;

/**
 * Stand-in for CameraX's ImageProxy, a camera frame. The code also calls it by its minified name
 * B.J (format, size, planes as d(), crop rect as g()), so it extends that.
 */
public interface ImageProxy extends B.J, AutoCloseable {

    /** Stand-in for ImageProxy.PlaneProxy, also called by its minified name app.ui.adapters.c_2. */
    interface PlaneProxy extends app.ui.adapters.c_2 {
        ByteBuffer getBuffer();

        int getRowStride();
    }

    PlaneProxy[] getPlanes();

    ImageInfo getImageInfo();

    @Override
    void close();
}
