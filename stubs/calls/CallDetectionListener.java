// Stand-in for CameraX's pre-API 28 camera-manager compat form (camera2 internal), built with the
// kind R8 gave it.
package calls;

public class CallDetectionListener {
    public final int kind;

    public CallDetectionListener(int kind) {
        this.kind = kind;
    }
}
