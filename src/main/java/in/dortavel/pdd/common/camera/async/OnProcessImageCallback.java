/*
 * Receives the outcome of image processing: the resulting bitmap, or an error that may be null.
 */
package in.dortavel.pdd.common.camera.async;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface OnProcessImageCallback {

    void onProcessedImage(@NotNull Bitmap result);

    void onError(@Nullable Throwable throwable);
}
