package in.solralio.api.kotlin.exception;

import model.ModelCallback;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the shared ModelCallback instance as Companion and declares nothing else.
 */
public interface ApiErrorCode {
    @NotNull
    public static final ModelCallback Companion = ModelCallback.instance;
}
