/*
 * Receives a QR detection outcome: decoded QrData, or a failure that may be null.
 */
package in.dortavel.pdd.common.camera.mlkit;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface DetectedCallback {
    void onSuccess(@NotNull QrData data);

    void onFailure(@Nullable Throwable e);
}
