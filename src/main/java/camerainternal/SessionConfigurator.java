package camerainternal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Configures a camera session and completes the given completer when done. */
public interface SessionConfigurator {
    void configure(CallbackToFutureAdapter.Completer completer);
}
