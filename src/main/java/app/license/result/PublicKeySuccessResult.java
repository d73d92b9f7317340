/*
 * The success case of PublicKeyCompletionResult, holding a PublicKeyResponse. Equality, hash and
 * text form all derive from that response.
 */
package app.license.result;

import kotlin.jvm.internal.Intrinsics;

import in.dortavel.license.PublicKeyResponse;
import in.dortavel.license.utils.PublicKeyCompletionResult;

public final class PublicKeySuccessResult extends PublicKeyCompletionResult {
    public final PublicKeyResponse data;

    public PublicKeySuccessResult(PublicKeyResponse publicKeyResponse) {
        super(null);
        this.data = publicKeyResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PublicKeySuccessResult) && Intrinsics.areEqual(this.data, ((PublicKeySuccessResult) obj).data);
    }

    @Override
    public final int hashCode() {
        // A null response makes this throw NullPointerException, while equals and toString still
        // work.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
