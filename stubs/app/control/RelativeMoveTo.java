package app.control;

/**
 * Stand-in for a CameraX camera control under the name the code gives it (app.camera.DispatchRunnable
 * turns it on and off): whether it is active, its state, and the status update it sends when it is
 * turned on again in state 4. The stand-in camera has no session, so an update only settles the
 * state back to idle (0).
 */
public final class RelativeMoveTo {
    public boolean enabled;
    public int state;

    public void updateStatus(boolean repeating) {
        this.state = 0;
    }
}
