package app.threading;

import android.os.Looper;

/** Stand-in for CameraX's thread check: state of a capture session is touched on the main thread only. */
public final class EmptyResponseEmitter {
    private EmptyResponseEmitter() {
    }

    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
