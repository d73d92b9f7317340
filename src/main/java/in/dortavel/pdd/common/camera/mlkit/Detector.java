/*
 * Finds a QR code in either a camera frame or a bitmap and reports the decoded data or a failure
 * to a callback.
 */
package in.dortavel.pdd.common.camera.mlkit;

import androidx.camera.core.ImageProxy;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface Detector {
    void process(@NotNull ImageProxy byteProxy, @NotNull DetectedCallback callback);

    void process(@NotNull Bitmap bitmap, @NotNull DetectedCallback callback);
}
