/*
 * Request subclass holding a single non-null code string, fixed at construction.
 */
package in.dortavel.license;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LicenseClientCodeRequest extends LicenseBaseRequest {
    @NotNull
    private final String code;

    /**
     * A null code throws right away.
     */
    public LicenseClientCodeRequest(@NotNull String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }
}
