package app.camera;

/**
 * Stand-in for CameraX's Camera2ImplConfig.Builder as Camera2CameraControl (FontLoadRequest) holds
 * it: the capture request options to apply, picked by kind. The stand-in camera applies none.
 */
public final class RequestState {
    public final int kind;

    public RequestState(int kind) {
        this.kind = kind;
    }
}
