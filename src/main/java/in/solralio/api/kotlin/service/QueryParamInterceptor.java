/*
 * Appends one fixed query parameter to the URL of every request that passes through it, leaving
 * the rest of the request as it was.
 */
package in.solralio.api.kotlin.service;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class QueryParamInterceptor implements Interceptor {
    public final String queryName;
    public final String queryValue;

    public QueryParamInterceptor(String queryName, String queryValue) {
        this.queryName = queryName;
        this.queryValue = queryValue;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        Request request = realInterceptorChain.request();
        // Starting from the current URL keeps its existing parameters. addQueryParameter encodes
        // the name and value and appends them even when the name is already present.
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // adds the query parameter to the request URL
        urlBuilder.addQueryParameter(this.queryName, this.queryValue);
        HttpUrl url = urlBuilder.build();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(url);
        return realInterceptorChain.proceed(requestBuilder.build());
    }
}
