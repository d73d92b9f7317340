package app.cec.screens;

import java.util.concurrent.Executor;

/**
 * Stand-in for CameraX's runtime (the CameraX instance): the executor its set-up runs on, and
 * whether that set-up is done. The camera is a device, so there is no hardware to enumerate.
 */
public final class CameraRuntime {
    public final Executor executor;
    public volatile boolean initialized;

    public CameraRuntime(Executor executor) {
        this.executor = executor;
    }
}
