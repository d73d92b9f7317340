package app.logging;

import android.util.Log;

/**
 * Debug logging of the camera session code.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
