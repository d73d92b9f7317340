package cameraimpl;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for CameraX's DeferrableSurface: a surface handed to the camera later, counted while it
 * lives and used. Its termination future completes when it is closed and no longer used.
 */
public class DeferrableSurface {
    public static final AtomicInteger totalCount = new AtomicInteger(0);
    public static final AtomicInteger usedCount = new AtomicInteger(0);

    public final Object lock = new Object();
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public boolean closed;
    public int useCount;

    public void logSurfaceCounts(int total, int used, String message) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }

    /** One user is done with the surface; a closed surface nobody uses any more terminates. */
    public void release() {
        synchronized (lock) {
            if (useCount == 0) {
                throw new IllegalStateException("the surface is not in use");
            }
            useCount--;
            if (useCount == 0 && closed) {
                terminationFuture.complete(null);
            }
        }
    }
}
