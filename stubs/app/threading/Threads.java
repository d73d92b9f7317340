package app.threading;

import android.os.Looper;

/** Stand-in for CameraX's Threads (its main-thread check): state of a capture session is touched on the main thread only. */
public final class Threads {
    private Threads() {
    }

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
