package androidx.camera.core;

/** Stand-in for CameraX's UseCase: a use case knows the camera it is bound to, if any. */
public abstract class UseCase {

    private Camera camera;

    public Camera getCamera() {
        return camera;
    }

    /** Called by the camera provider when it binds (camera) or unbinds (null) this use case. */
    public void bindToCamera(Camera camera) {
        this.camera = camera;
    }
}
