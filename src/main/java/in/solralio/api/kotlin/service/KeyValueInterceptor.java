/*
 * Rewrites each outgoing request to carry one fixed key and value, either added to the request
 * body or set as a header, as chosen by kind.
 */
package in.solralio.api.kotlin.service;

import java.io.IOException;

import body.KeyValueRequestBody;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class KeyValueInterceptor implements Interceptor {
    // 0 adds the pair to the request body, any other value sets it as a header
    public final int kind;
    public final String key;
    public final String value;

    public KeyValueInterceptor(String key, String value, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (this.kind) {
            case 0:
                // Needs a request with a body: a bodiless request fails the null check. The method
                // is forced to POST whatever the original method was.
                RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
                Request request = realInterceptorChain.request();
                // Rebuilds the URL unchanged and sets it again on the new request.
                HttpUrl url = request.url().newBuilder().build();
                RequestBody body = request.body();
                Intrinsics.checkNotNull(body);
                String bodyKey = this.key;
                KeyValueRequestBody keyValueRequestBody = new KeyValueRequestBody(body, bodyKey, this.value);
                Request.Builder builderNewBuilder = request.newBuilder();
                builderNewBuilder.method("POST", keyValueRequestBody);
                builderNewBuilder.url(url);
                return realInterceptorChain.proceed(builderNewBuilder.build());
            default:
                RealInterceptorChain realInterceptorChain2 = (RealInterceptorChain) chain;
                Request.Builder builderNewBuilder2 = realInterceptorChain2.request().newBuilder();
                String headerName = this.key;
                // Removing first replaces any values the header already had. Without it, addHeader
                // would keep the old value alongside the new one.
                builderNewBuilder2.removeHeader(headerName);
                builderNewBuilder2.addHeader(headerName, this.value);
                return realInterceptorChain2.proceed(builderNewBuilder2.build());
        }
    }
}
