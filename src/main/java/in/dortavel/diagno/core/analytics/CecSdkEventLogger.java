/*
 * Contract for sending log text, custom key/value pairs, a user id and throwables to Firebase,
 * with @Keep keeping these names through shrinking.
 */
package in.dortavel.diagno.core.analytics;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface CecSdkEventLogger {
    @Keep
    void logFirebase(@NotNull String exception);
    @Keep
    void setFirebaseCustomKeys(@NotNull String key, @NotNull String message);
    @Keep
    void setFirebaseUserId(@NotNull String key);
    @Keep
    void recordFirebaseException(@NotNull Throwable throwable);
}
