package B;

import androidx.camera.core.Preview;

/** Stand-in for CameraX's Preview under its minified name. */
public class T_2 extends Preview {

    /** setSurfaceProvider */
    public void B(SurfaceProvider surfaceProvider) {
        setSurfaceProvider(surfaceProvider);
    }
}
