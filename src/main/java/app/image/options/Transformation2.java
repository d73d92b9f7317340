/*
 * Turns a Resource into one sized for the given output width and height; as a Key2 it also
 * contributes to cache keys.
 */
package app.image.options;

import android.content.Context;

import androidx.annotation.NonNull;

import resources.Resource;

public interface Transformation2 extends Key2 {
    Resource transform(
            @NonNull Context context, @NonNull Resource resource, int outWidth, int outHeight);
}
