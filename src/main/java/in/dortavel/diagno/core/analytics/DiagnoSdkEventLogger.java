/*
 * Narrower logger contract exposing only the Firebase custom key setter, kept by @Keep.
 */
package in.dortavel.diagno.core.analytics;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface DiagnoSdkEventLogger {
    @Keep
    void setFirebaseCustomKeys(@NotNull String key, @NotNull String message);
}
