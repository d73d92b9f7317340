/*
 * Holds the outcome of an operation as one of two nested results: OnError, which wraps an
 * APIException, or OnSuccess, which wraps a data value. Each result builds its equality, hash and
 * string form from its single field, so two results with equal payloads compare equal.
 */
package in.dortavel.pdd.common.error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import in.dortavel.pdd.common.net.request.QrCodeData;
import in.solralio.api.kotlin.exception.APIException;

import org.jetbrains.annotations.NotNull;

@Keep
public abstract class SealedResult<T> {
    public static final class OnError<T> extends SealedResult<T> {
        @Keep
        @NotNull
        private final APIException exception;

        public OnError(APIException exception) {
            super(null);
            this.exception = exception;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof OnError)) {
                return false;
            }
            OnError onError = (OnError) object;
            // Intrinsics.areEqual is null-safe equality, so two errors that both hold null also
            // count as equal.
            return Intrinsics.areEqual(this.exception, onError.exception);
        }

        @Override
        public final int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public final String toString() {
            return "OnError(exception=" + this.exception + ')';
        }
    }

    public static final class OnSuccess<T> extends SealedResult<T> {
        @Keep
        private final T data;

        @SuppressWarnings("unchecked")
        public OnSuccess(QrCodeData data) {
            super(null);
            // The QR data is stored as T through an unchecked cast, so no type check happens at
            // construction.
            this.data = (T) data;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof OnSuccess)) {
                return false;
            }
            OnSuccess onSuccess = (OnSuccess) object;
            return Intrinsics.areEqual(this.data, onSuccess.data);
        }

        @Override
        public final int hashCode() {
            T t = this.data;
            // A null payload hashes to 0, which matches areEqual treating two null payloads as
            // equal.
            if (t == null) {
                return 0;
            }
            return t.hashCode();
        }

        @Override
        public final String toString() {
            return "OnSuccess(data=" + this.data + ')';
        }
    }

    private SealedResult() {
    }

    /**
     * Both subclasses call this with null. The marker argument is ignored, and the call delegates
     * to the private no-argument constructor.
     */
    public SealedResult(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
