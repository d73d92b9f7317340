package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stand-in for CameraX's ListFuture: the future of a list of futures' results, settled through its completer once set. */
public final class ListFuture {
    public CallbackToFutureAdapter.Completer completer;
}
