package app.listenable;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the ListenableFuture type CameraX's future utilities hand back. */
public interface ResultFuture extends ListenableFuture {
}
