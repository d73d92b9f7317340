package v4;

import android.os.Handler;
import android.os.Looper;

/**
 * Shared static state of the task executors: the main-thread handler that the main-thread executor
 * (DirectExecutor kind 2) posts to, made on first use, and the lowercase hex digits.
 */
public final class LineTo {
    public static final char[] chars = "0123456789abcdef".toCharArray();
    private static volatile Handler handler;

    private LineTo() {
    }

    public static Handler getHandler() {
        if (handler == null) {
            synchronized (LineTo.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
