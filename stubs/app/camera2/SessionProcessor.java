package app.camera2;

import app.concurrent.ImmediateFuture;
import app.listenable.ResultFuture;

/**
 * Stand-in for CameraX's capture session of a session processor: reset before each opening, then
 * opened. The camera is a device, so opening succeeds at once.
 */
public class SessionProcessor {
    public boolean open;

    public void reset() {
        open = false;
    }

    public ResultFuture open() {
        open = true;
        return new ImmediateFuture(0, null);
    }
}
