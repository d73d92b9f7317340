// Stand-in for R8's outlined helpers of CameraX's CaptureSession state (an unboxed enum kept as a
// 1-based int): its ordinal and its name.
package camerasession;

public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    static final String[] STATE_NAMES = {"UNINITIALIZED", "INITIALIZED", "GET_SURFACE", "OPENING", "OPENED",
            "CLOSED", "RELEASING", "RELEASED"};

    public static int stateIndex(int state) {
        return state - 1;
    }

    public static String stateName(int state) {
        return STATE_NAMES[state - 1];
    }
}
