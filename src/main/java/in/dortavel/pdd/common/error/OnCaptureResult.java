package in.dortavel.pdd.common.error;

import androidx.annotation.Keep;

import in.solralio.api.kotlin.exception.APIException;

import org.jetbrains.annotations.NotNull;

@Keep
public interface OnCaptureResult<T> {
    // Qualified access: a bare name here would be an illegal self-reference to this field
    @NotNull
    Companion Companion = OnCaptureResult.Companion.$$INSTANCE;

    void onResultAvailable(T result);

    void onError(@NotNull APIException exception);

    @Keep
    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
