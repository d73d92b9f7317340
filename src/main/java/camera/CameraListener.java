package camera;

/** A listener registered with a camera controller's ListenerRegistry. */
public interface CameraListener {
}
