package app.device;

/**
 * Stand-in for a library view that holds an animated behaviour (app.camera.TaskRunner kind 4 stops it
 * when it is in its settling state, 4).
 */
public class BehaviorHolder {
    public final Behavior behavior = new Behavior();

    /** The behaviour's state and its stop; a stopped behaviour is idle (0), animated or not. */
    public static class Behavior {
        public int state;

        public void stop(boolean animate) {
            state = 0;
        }
    }
}
