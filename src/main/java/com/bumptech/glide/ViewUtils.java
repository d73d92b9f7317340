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
}
