package logging;

import com.airbnb.lottie.utils.Logger;

/** Stand-in for lottie's Logger under the name the code uses; lottie's Logger does the logging. */
public final class LogUtils {
    private LogUtils() {
    }

    /** The debug message was dropped from these calls, so there is nothing to log. */
    public static void debug() {
    }

    public static void warning(String message) {
        Logger.warning(message);
    }
}
