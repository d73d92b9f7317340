package app.cec.screens;

import app.core.UpdateSource;

/** Stand-in for a CameraX camera as an observable source: whether it is open and streaming. */
public class CameraSource implements UpdateSource {
    public volatile boolean active;

    public boolean isActive() {
        return active;
    }
}
