package androidx.appcompat.widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * The drawable helpers the image tint code calls, under the names it uses. They live in this
 * package because DrawableUtils.fixDrawable is package-private.
 */
public final class i0_2 {

    private i0_2() {
    }

    public static void a(Drawable drawable) {
        DrawableUtils.fixDrawable(drawable);
    }

    public static PorterDuff.Mode c(int value, PorterDuff.Mode defaultMode) {
        return DrawableUtils.parseTintMode(value, defaultMode);
    }
}
