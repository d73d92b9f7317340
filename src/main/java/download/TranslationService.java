package download;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Localization strings: where the string file of one namespace in one language can be downloaded,
 * and its md5.
 */
public interface TranslationService {
    @GET("/v1/localization/strings/{nameSpace}/{language}")
    @NotNull
    Deferred<Response<TranslationResponse>> getStrings(@Path("nameSpace") @NotNull String nameSpace, @Path("language") @NotNull String language);
}
