package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * App view helpers that R8 placed under this package.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The drawable resource for the context's theme; null when it can't be loaded. */
    public static Drawable getDrawable(int resId, Context context) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * A screen's content wrapper: it composes the content inside the screen's theme. The
     * Compose stand-in has no theme to apply, so the content is composed as it is.
     */
    public static void WrapContent(D0.e_2 content, androidx.compose.runtime.Composer composer, int changed) {
        content.invoke(composer, Integer.valueOf(changed & 14));
    }
}
