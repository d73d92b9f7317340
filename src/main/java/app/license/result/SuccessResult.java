/*
 * The success case of CompletionResult, holding a LicenseResponse. Two results are equal when
 * their responses are equal.
 */
package app.license.result;

import kotlin.jvm.internal.Intrinsics;

import in.dortavel.license.LicenseResponse;
import in.dortavel.license.utils.CompletionResult;

public final class SuccessResult extends CompletionResult {
    public final LicenseResponse data;

    public SuccessResult(LicenseResponse licenseResponse) {
        super(null);
        this.data = licenseResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A PublicKeySuccessResult holding the same object is still unequal, because of the type
        // check.
        return (obj instanceof SuccessResult) && Intrinsics.areEqual(this.data, ((SuccessResult) obj).data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
