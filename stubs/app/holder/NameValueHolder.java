package app.holder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for a CameraX camera-side object under the name the code gives it: the two futures
 * FutureTransform chains on once it is ready. The stand-in camera has nothing to wait for, so both
 * are done at once.
 */
public class NameValueHolder {

    public ListenableFuture primaryFuture() {
        return done("primaryFuture");
    }

    public ListenableFuture secondaryFuture() {
        return done("secondaryFuture");
    }

    private static ListenableFuture done(String tag) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(null);
            return tag;
        });
    }
}
