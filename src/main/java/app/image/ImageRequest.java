/*
 * Holds the settings of one image request as a value with final fields: context, bitmap config,
 * size, a scale code, three boolean flags, headers, tags, parameters and three cache-policy codes.
 * withArgb8888 builds a copy that differs only in config. equals and hashCode both cover all
 * thirteen fields, so equal requests hash alike.
 */
package app.image;

import okhttp3.Headers;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Arrays;

import hashing.HashHelper;

import util.StringConcatHelper;

public final class ImageRequest {
    public final Context context;
    public final Bitmap.Config config;
    public final coil.size.Size size;
    public final int scale;
    public final boolean allowInexactSize;
    public final boolean allowRgb565;
    public final boolean premultipliedAlpha;
    public final Headers headers;
    public final Tags tags;
    public final Parameters parameters;
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;

    public ImageRequest(Context context, Bitmap.Config config, coil.size.Size size, int scale, boolean allowInexactSize,
            boolean allowRgb565, boolean premultipliedAlpha, Headers headers, Tags tags, Parameters parameters,
            int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy) {
        this.context = context;
        this.config = config;
        this.size = size;
        this.scale = scale;
        this.allowInexactSize = allowInexactSize;
        this.allowRgb565 = allowRgb565;
        this.premultipliedAlpha = premultipliedAlpha;
        this.headers = headers;
        this.tags = tags;
        this.parameters = parameters;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }

    // Copy of the given request that uses the ARGB_8888 config.
    public static ImageRequest withArgb8888(ImageRequest source) {
        return new ImageRequest(source.context, Bitmap.Config.ARGB_8888, source.size, source.scale,
                source.allowInexactSize, source.allowRgb565, source.premultipliedAlpha, source.headers, source.tags,
                source.parameters, source.memoryCachePolicy, source.diskCachePolicy, source.networkCachePolicy);
    }

    @Override
    public final boolean equals(Object o) {
        // An identical reference is equal at once; otherwise the object must be an ImageRequest
        // whose every field matches.
        if (this != o) {
            if (o instanceof ImageRequest) {
                ImageRequest other = (ImageRequest) o;
                // context, size and headers go through areEqual, which accepts nulls, while tags
                // and parameters use their own equals, so this request's tags and parameters must
                // be non-null; config and the int codes compare with ==.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.context, other.context) && this.config == other.config
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.size, other.size) && this.scale == other.scale
                        && this.allowInexactSize == other.allowInexactSize && this.allowRgb565 == other.allowRgb565
                        && this.premultipliedAlpha == other.premultipliedAlpha
                        && kotlin.jvm.internal.Intrinsics.areEqual(this.headers, other.headers) && this.tags.equals(other.tags)
                        && this.parameters.equals(other.parameters)
                        && this.memoryCachePolicy == other.memoryCachePolicy
                        && this.diskCachePolicy == other.diskCachePolicy
                        && this.networkCachePolicy == other.networkCachePolicy) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as (part + result) * multiplier, and hashCode is called on
        // context, config, size, headers, tags.tags and parameters.entries with no null checks, so
        // all of these must be non-null.
        int result = this.context.hashCode() * 31;
        // 961 is 31 squared, so this step advances the running value by two positions.
        result = (this.config.hashCode() + result) * 961;
        result = (this.size.hashCode() + result) * 31;
        result = (HashHelper.hashBoolean(HashHelper.hashBoolean(HashHelper.hashBoolean((StringConcatHelper.ordinal(this.scale) + result) * 31, 31, this.allowInexactSize), 31, this.allowRgb565), 961, this.premultipliedAlpha) + this.headers.hashCode()) * 31;
        // Hashing the inner maps gives the same numbers as Tags.hashCode and Parameters.hashCode,
        // which keeps the hash consistent with equals.
        result = (this.tags.tags.hashCode() + result) * 31;
        result = (this.parameters.entries.hashCode() + result) * 31;
        result = (StringConcatHelper.ordinal(this.memoryCachePolicy) + result) * 31;
        result = (StringConcatHelper.ordinal(this.diskCachePolicy) + result) * 31;
        // The last code is added without a final multiply.
        return StringConcatHelper.ordinal(this.networkCachePolicy) + result;
    }
}
