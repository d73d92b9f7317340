package t5;

import android.graphics.Outline;
import android.graphics.Path;

/**
 * Outline of the convex-path call that AppLog.setOutlinePath uses below API 30.
 */
public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings("deprecation")
    public static void a(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
