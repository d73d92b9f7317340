package app.core;

import cameraimpl.DeferrableSurface;

/** Stand-in for a CameraX deferrable surface held by a session: released once the session is done with it. */
public class SurfaceHandle extends DeferrableSurface {

    public void release() {
        synchronized (lock) {
            closed = true;
            if (useCount == 0) {
                terminationFuture.complete(null);
            }
        }
    }
}
