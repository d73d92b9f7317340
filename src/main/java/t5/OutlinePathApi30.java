package t5;

import android.graphics.Outline;
import android.graphics.Path;

/**
 * Outline of the API 30 path call that AppLog.setOutlinePath uses from API 30 on.
 */
public final class OutlinePathApi30 {
    private OutlinePathApi30() {
    }

    public static void set(Outline outline, Path path) {
        outline.setPath(path);
    }
}
