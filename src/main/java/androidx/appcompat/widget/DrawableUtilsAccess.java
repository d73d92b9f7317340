package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * The drawable helpers the image tint code calls, under the names it uses. They live in this
 * package because DrawableUtils.fixDrawable is package-private.
 */
public final class DrawableUtilsAccess {

    private DrawableUtilsAccess() {
    }

    public static void fixDrawable(Drawable drawable) {
        DrawableUtils.fixDrawable(drawable);
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return DrawableUtils.parseTintMode(value, defaultMode);
    }
}
