package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;

/**
 * Applies a tint to a drawable for the given view state, as the image tint code calls it. It lives
 * in this package because ResourceManagerInternal.tintDrawable is package-private.
 */
public final class TintDrawableAccess {

    private TintDrawableAccess() {
    }

    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        ResourceManagerInternal.tintDrawable(drawable, tint, state);
    }
}
