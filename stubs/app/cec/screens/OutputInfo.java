package app.cec.screens;

/** Stand-in for CameraX's info on a capture output: whether it is enabled. */
public final class OutputInfo {
    public final boolean enabled;

    public OutputInfo(boolean enabled) {
        this.enabled = enabled;
    }
}
