package io;

import java.io.Closeable;

/**
 * Closing that ignores a failure, for streams whose only job is done by opening them.
 */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
            // A failed close leaves nothing to undo for these callers.
        }
    }
}
