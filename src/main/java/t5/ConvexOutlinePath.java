package t5;

import android.graphics.Outline;
import android.graphics.Path;

/**
 * Outline of the convex-path call that AppLog.setOutlinePath uses below API 30.
 */
public final class ConvexOutlinePath {
    private ConvexOutlinePath() {
    }

    @SuppressWarnings("deprecation")
    public static void set(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
