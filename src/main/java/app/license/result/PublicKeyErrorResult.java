/*
 * The failure case of PublicKeyCompletionResult, wrapping an APIException. Equality, hash and text
 * form all come from that exception.
 */
package app.license.result;

import kotlin.jvm.internal.Intrinsics;

import in.dortavel.license.utils.PublicKeyCompletionResult;
import in.solralio.api.kotlin.exception.APIException;

public final class PublicKeyErrorResult extends PublicKeyCompletionResult {
    public final APIException exception;

    public PublicKeyErrorResult(APIException exception) {
        super(null);
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An ErrorResult holding the same exception is not equal, because the type check requires
        // PublicKeyErrorResult.
        return (obj instanceof PublicKeyErrorResult) && Intrinsics.areEqual(this.exception, ((PublicKeyErrorResult) obj).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        // Prints in the same format as ErrorResult, so only the runtime type tells the two apart.
        return "Error(exception=" + this.exception + ")";
    }
}
