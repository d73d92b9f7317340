package t5;

import android.graphics.Outline;
import android.graphics.Path;

/**
 * Outline of the API 30 path call that AppLog.setOutlinePath uses from API 30 on.
 */
public final class b_2 {
    private b_2() {
    }

    public static void a(Outline outline, Path path) {
        outline.setPath(path);
    }
}
