/*
 * Represents a response that carries no body and keeps only the request URL, which may be null.
 */
package in.dortavel.diagno.rest;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class ApiEmptyResponse<T> extends ApiResponse<T> {
    @Nullable
    private final String url;

    public ApiEmptyResponse(@Nullable String url) {
        super(null);
        this.url = url;
    }

    public final @Nullable String getUrl() {
        return url;
    }
}
