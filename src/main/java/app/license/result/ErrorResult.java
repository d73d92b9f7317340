/*
 * The failure case of CompletionResult, wrapping an APIException. Equality, hash and text form all
 * come from that exception.
 */
package app.license.result;

import kotlin.jvm.internal.Intrinsics;

import in.dortavel.license.utils.CompletionResult;
import in.solralio.api.kotlin.exception.APIException;

public final class ErrorResult extends CompletionResult {
    public final APIException exception;

    public ErrorResult(APIException exception) {
        super(null);
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ErrorResult) && Intrinsics.areEqual(this.exception, ((ErrorResult) obj).exception);
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if built with a null exception, while equals still works
        // because areEqual accepts nulls.
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(exception=" + this.exception + ")";
    }
}
