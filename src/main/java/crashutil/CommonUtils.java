package crashutil;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

/** Small helpers of the crash reporter. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Closes the stream if there is one; a failed close is only logged, with the message. */
    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", message, e);
        }
    }
}
