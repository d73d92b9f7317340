/*
 * Lets Retrofit service methods return a Flow of ApiResponse. get inspects a method's declared
 * return type, declines anything that is not a Flow, rejects Flows of other or raw types, and
 * otherwise builds a FlowCallAdapter for the inner body type.
 */
package in.dortavel.diagno.rest.calladpater;

import callfactory.FlowCallAdapterCompanion;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import in.dortavel.diagno.rest.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import calladapters.FlowCallAdapter;

@Keep
public final class FlowCallAdapterFactory extends CallAdapter.Factory {
    @NotNull
    public static final FlowCallAdapterCompanion Companion = new FlowCallAdapterCompanion();

    @NotNull
    public static final FlowCallAdapterFactory create() {
        return new FlowCallAdapterFactory();
    }

    // Only Flow<ApiResponse<T>> return types are handled here.
    @Override
    @Nullable
    public CallAdapter<?, ?> get(@NotNull Type returnType, @NotNull Annotation[] annotations,
            @NotNull Retrofit retrofit) {
        if (!Intrinsics.areEqual(CallAdapter.Factory.getRawType(returnType), Flow.class)) {
            // Returning null tells Retrofit that this factory does not handle the type, so
            // Retrofit goes on to the next registered factory.
            return null;
        }
        Type responseType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
        if (!Intrinsics.areEqual(CallAdapter.Factory.getRawType(responseType), ApiResponse.class)) {
            throw new IllegalArgumentException("type must be a resource");
        }
        // A raw ApiResponse passes the previous check but has no type argument to extract, so it
        // is rejected here instead.
        if (!(responseType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("resource must be parameterized");
        }
        // For Flow<ApiResponse<PddStatusResponse>> this yields PddStatusResponse; a wildcard such
        // as ? extends X yields its bound X.
        Type bodyType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) responseType);
        return new FlowCallAdapter(17, bodyType);
    }
}
