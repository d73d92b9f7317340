package model;

/**
 * The companion object of in.solralio.api.kotlin.exception.ApiErrorCode; the interface declares
 * no codes of its own, so it holds nothing.
 */
public final class ApiErrorCodeCompanion {
    public static final ApiErrorCodeCompanion instance = new ApiErrorCodeCompanion();

    private ApiErrorCodeCompanion() {
    }
}
