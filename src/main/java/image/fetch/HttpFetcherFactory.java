/*
 * Creates an HttpFetcher for http and https URIs only, passing the URI text, the request and both
 * lazy factories through unresolved.
 */
package image.fetch;

import android.net.Uri;

import kotlin.Lazy;

import app.image.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

public final class HttpFetcherFactory implements FetcherFactory {
    public final Lazy callFactory;
    public final Lazy cacheFactory;

    public HttpFetcherFactory(Lazy callFactory, Lazy cacheFactory){
        this.callFactory = callFactory;
        this.cacheFactory = cacheFactory;
    }

    @Override // image.fetch.FetcherFactory
    public final Fetcher create(Object data, ImageRequest options) {
        // data must be a Uri; any other scheme, including a null or upper-case one such as "HTTP",
        // returns null instead of a fetcher.
        String scheme = ((Uri)data).getScheme();
        if(!Intrinsics.areEqual(scheme, "http") && !Intrinsics.areEqual(scheme, "https")) {
            return null;
        }
        return new HttpFetcher(data.toString(), options, this.callFactory, this.cacheFactory);
    }
}
