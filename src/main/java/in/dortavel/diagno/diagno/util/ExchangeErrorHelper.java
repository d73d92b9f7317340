/*
 * Builds ExchangeError values either from a failed network Resource or from a message and kind
 * given directly. getExchangeError takes the message and code text from CshNetHelper, the kind
 * from the class of the resource's error, and the URL from the resource.
 */
package in.dortavel.diagno.diagno.util;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.callback.ExchangeError;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.network.CshNetHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ExchangeErrorHelper {

    @NotNull
    public static final in.dortavel.diagno.diagno.util.ExchangeErrorHelper INSTANCE = new ExchangeErrorHelper();
    public static final int $stable = 0;

    private ExchangeErrorHelper() {
        super();
    }

    private final in.dortavel.diagno.core.callback.ExchangeError.Kind getExchangeErrorKind(in.dortavel.diagno.rest.Error error) {
        // Anything other than a network or server error, including null, maps to INVALID_RESPONSE.
        if (error instanceof in.dortavel.diagno.rest.Error.NetworkError) {
            return ExchangeError.Kind.NETWORK_ERROR;
        }
        if (error instanceof in.dortavel.diagno.rest.Error.ServerError) {
            return ExchangeError.Kind.SERVER_ERROR;
        }
        return ExchangeError.Kind.INVALID_RESPONSE;
    }

    @Keep
    @NotNull
    public final <T extends java.lang.Object>in.dortavel.diagno.core.callback.ExchangeError getExchangeError(@NotNull
    Resource<? extends T> resource) {
        return new ExchangeError(CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse()),
                getExchangeErrorKind(resource.getErrorResponse()), resource.getUrl());
    }

    @Keep
    @NotNull
    public final in.dortavel.diagno.core.callback.ExchangeError createExchangeError(@Nullable
    java.lang.String message, @NotNull
    in.dortavel.diagno.core.callback.ExchangeError.Kind kind, @Nullable
    java.lang.String url) {
        // A null message becomes an empty string, while kind and url pass through unchanged, so
        // url may be null.
        return new ExchangeError(message == null ? "" : message, kind, url);
    }
}
