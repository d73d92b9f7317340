package fetch;

import api.ApiService;

import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;

/**
 * Builds a repository's Retrofit service on first use. kind 0 creates the diagno integration's
 * ApiService from the repository's client.
 */
public final class ApiServiceInitializer implements Function0<Object> {
    private final Retrofit retrofit;
    private final int kind;

    public ApiServiceInitializer(Retrofit retrofit, int kind) {
        this.retrofit = retrofit;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return retrofit.create(ApiService.class);
            default:
                throw new IllegalArgumentException("Unknown service kind " + kind);
        }
    }
}
