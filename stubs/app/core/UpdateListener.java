package app.core;

/** Stand-in for the listener of a CameraX observable: told the source that changed. */
public interface UpdateListener {
    void onUpdate(UpdateSource source);
}
