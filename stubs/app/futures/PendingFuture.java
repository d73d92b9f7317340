package app.futures;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for a CameraX camera-control future still waiting for the camera's answer. */
public interface PendingFuture extends ListenableFuture {
}
