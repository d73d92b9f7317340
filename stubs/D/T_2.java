package D;

/** Stand-in for CameraX's image capture config keys under their minified names. */
public final class T_2 {

    /** The capture mode option (1: minimise latency). */
    public static final String y = "camerax.core.imageCapture.captureMode";

    private T_2() {
    }
}
