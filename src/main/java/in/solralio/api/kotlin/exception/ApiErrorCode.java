package in.solralio.api.kotlin.exception;

import model.ApiErrorCodeCompanion;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the shared ApiErrorCodeCompanion instance as Companion and declares nothing else.
 */
public interface ApiErrorCode {
    @NotNull
    public static final ApiErrorCodeCompanion Companion = ApiErrorCodeCompanion.instance;
}
