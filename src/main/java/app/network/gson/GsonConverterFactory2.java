/*
 * Builds Retrofit converters on a shared Gson instance. For each body type it asks Gson for a
 * TypeAdapter. It wraps that adapter in a GsonRequestBodyConverter for outgoing bodies, or in a
 * CompletionHandler for responses, which also receives the raw class of the type.
 */
package app.network.gson;

import app.diagnostic.collect.CompletionHandler;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory2 extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory2(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(this.gson, adapter);
    }

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new CompletionHandler(this.gson, adapter, 4, Converter.Factory.getRawType(type));
    }
}
