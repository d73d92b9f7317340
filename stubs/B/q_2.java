package B;

import androidx.camera.core.CameraSelector;

/** Stand-in for CameraX's CameraSelector under its minified name: b the front lens, c the back one. */
public final class q_2 extends CameraSelector {

    public static final q_2 b = new q_2();
    public static final q_2 c = new q_2();
}
