package in.dortavel.diagno.rest;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public abstract class ApiResponse<T> {

    @NotNull
    public static final ApiResponseCompanion Companion = new ApiResponseCompanion();

    // Subclasses pass null; the marker only selects this constructor.
    public ApiResponse(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * This constructor is private, so every subclass must chain through the public marker
     * constructor.
     */
    private ApiResponse() {}
}
