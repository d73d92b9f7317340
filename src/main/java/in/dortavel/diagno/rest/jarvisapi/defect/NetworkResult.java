/*
 * Fixed set of states for one network call, published one at a time through a state flow. Empty is
 * the starting value, Success holds the parsed body, Exception holds an APIException, Error holds
 * a code and an optional message, and Completed marks the end of the call. PddConfigCallback
 * writes Success, Exception and Completed, and consumers branch on the concrete subclass.
 */
package in.dortavel.diagno.rest.jarvisapi.defect;

import androidx.annotation.Keep;

import in.solralio.api.kotlin.exception.APIException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public abstract class NetworkResult<T> {

    /**
     * Private, so only the nested classes in this file can extend it, and instanceof checks over
     * them cover every case.
     */
    private NetworkResult() {
    }

    /**
     * Loading state
     */
    @Keep
    public static final class Empty<T extends Object> extends NetworkResult<T> {
    }

    /**
     * Success state
     */
    @Keep
    public static final class Success<T extends Object> extends NetworkResult<T> {

        @NotNull
        private final T data;

        @NotNull
        public final T getData() {
            return data;
        }


        public Success(@NotNull T data) {
            this.data = data;
        }
    }

    @Keep
    public static final class Completed<T extends Object> extends NetworkResult<T> {
    }

    /**
     * Inside this file the name shadows java.lang.Exception, so the JDK type needs its full name
     * here.
     */
    @Keep
    public static final class Exception<T extends Object> extends NetworkResult<T> {

        @NotNull
        private final APIException e;

        @NotNull
        public final APIException getE() {
            return this.e;
        }

        public Exception(@NotNull APIException e) {
            this.e = e;
        }
    }

    /**
     * Likewise shadows java.lang.Error; the code is an int with no range check, and the message
     * may be null.
     */
    @Keep
    public static final class Error<T extends Object> extends NetworkResult<T> {

        private final int code;
        @Nullable
        private final String message;

        public final int getCode() {
            return this.code;
        }

        @Nullable
        public final String getMessage() {
            return this.message;
        }

        public Error(int code, @Nullable String message) {
            this.code = code;
            this.message = message;
        }
    }
}
