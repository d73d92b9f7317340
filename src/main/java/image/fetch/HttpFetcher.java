package image.fetch;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import app.image.ImageRequest;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an http or https image through the lazily made call factory, with the request's headers,
 * and decodes the body; the result's data source code is 4 (the network).
 */
public final class HttpFetcher implements Fetcher {
    public final String url;
    public final ImageRequest options;
    public final Lazy callFactory;
    public final Lazy cacheFactory;

    public HttpFetcher(String url, ImageRequest options, Lazy callFactory, Lazy cacheFactory) {
        this.url = url;
        this.options = options;
        this.callFactory = callFactory;
        this.cacheFactory = cacheFactory;
    }

    @Override // image.fetch.Fetcher
    public final Object fetch(Continuation continuation) {
        return fetchStep(null, continuation);
    }

    /** Runs the request and reads the whole body; an unsuccessful answer or an undecodable body throws. */
    public final Object fetchStep(Object unused, Continuation continuation) {
        Request.Builder builder = new Request.Builder().url(this.url);
        if (this.options.headers != null) {
            builder.headers(this.options.headers);
        }
        try (Response response = ((Call.Factory) this.callFactory.getValue()).newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IllegalStateException("HTTP " + response.code() + ": " + response.message());
            }
            byte[] bytes = body.bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IllegalStateException("Undecodable image at " + this.url);
            }
            return new DrawableResult(new BitmapDrawable(this.options.context.getResources(), bitmap), false, 4);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
