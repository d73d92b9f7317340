package cameraimpl;

/** Stand-in for the observer of a CameraX observable: it receives each new value. */
public interface Listener {
    void update(Object value);
}
