package capture;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for the state of one CameraX take-picture request: whether it was aborted, the future
 * that completes once the image is captured, and the callbacks the result goes to.
 */
public class CaptureState {

    /** Tracks the capture itself; its future completes when the image has been captured. */
    public static final class Tracker {
        public final CompletableFuture<Void> future = new CompletableFuture<>();
    }

    public final CaptureCallbacks callbacks;
    public final Tracker captureTracker = new Tracker();
    public boolean aborted;
    public boolean resultReceived;

    public CaptureState(CaptureCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** A request delivers one result; a second one is a fault of the pipeline. */
    public void markResultReceived() {
        if (resultReceived) {
            throw new IllegalStateException("The callback can only complete once.");
        }
        resultReceived = true;
    }
}
