package implutils;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for CameraX's MainThreadAsyncHandler: one Handler on the main looper for the process. */
public final class MainThreadHandler {
    private static volatile Handler instance;

    private MainThreadHandler() {
    }

    public static Handler getInstance() {
        if (instance == null) {
            synchronized (MainThreadHandler.class) {
                if (instance == null) {
                    instance = new Handler(Looper.getMainLooper());
                }
            }
        }
        return instance;
    }
}
