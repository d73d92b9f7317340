/*
 * Retrofit asks get about each service method's return type; Deferred types receive a
 * DeferredAdapter that records the inner type Retrofit should convert the body to and whether the
 * caller wants the whole Response. adapt then turns each call into a CompletableDeferred completed
 * from Retrofit's enqueue callbacks.
 */
package in.solralio.api.kotlin.service;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets the service interfaces return Deferred: Deferred<Response<T>> completes with the response
 * whatever its status, Deferred<T> with the body of a successful response or an HttpException.
 * The call is enqueued at once and cancelled when the Deferred is cancelled.
 */
public final class CoroutineCallAdapter extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so it asks the next
        // factory.
        if (getRawType(returnType) != Deferred.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Deferred return type must be parameterized as Deferred<Foo> or Deferred<out Foo>");
        }
        // Taking the upper bound turns a Kotlin Deferred<out Foo> wildcard into Foo.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(responseType) == Response.class) {
            if (!(responseType instanceof ParameterizedType)) {
                throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<out Foo>");
            }
            // Example: Deferred<Response<User>> gives responseType User and wholeResponse true;
            // Deferred<User> reaches the next line with User and false.
            return new DeferredAdapter(getParameterUpperBound(0, (ParameterizedType) responseType), true);
        }
        return new DeferredAdapter(responseType, false);
    }

    static final class DeferredAdapter implements CallAdapter<Object, Deferred<Object>> {
        private final Type responseType;
        private final boolean wholeResponse;

        DeferredAdapter(Type responseType, boolean wholeResponse) {
            this.responseType = responseType;
            this.wholeResponse = wholeResponse;
        }

        @Override
        public Type responseType() {
            return this.responseType;
        }

        @Override
        public Deferred<Object> adapt(Call<Object> call) {
            // Created with no parent job, so its lifetime depends only on the caller awaiting or
            // cancelling it.
            CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
            deferred.invokeOnCompletion(cause -> {
                // Only cancellation aborts the HTTP call; normal or exceptional completion means
                // the call already finished.
                if (deferred.isCancelled()) {
                    call.cancel();
                }
                return Unit.INSTANCE;
            });
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (wholeResponse) {
                        // Error statuses complete normally here too; the caller checks
                        // isSuccessful itself.
                        deferred.complete(response);
                    } else if (response.isSuccessful()) {
                        deferred.complete(response.body());
                    } else {
                        // HttpException carries the response, so awaiting code can still read its
                        // status code and error body.
                        deferred.completeExceptionally(new HttpException(response));
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // I/O and conversion failures become the exception that await rethrows.
                    deferred.completeExceptionally(t);
                }
            });
            return deferred;
        }
    }
}
