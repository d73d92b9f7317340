/*
 * Image Transformation that changes nothing, shared as a single INSTANCE.
 */
package transform;

import app.image.options.Transformation2;

import android.content.Context;

import resources.Resource;

import java.security.MessageDigest;

/**
 * Transformation that hands back the resource it was given.
 */
public final class IdentityTransformation implements Transformation2 {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    /**
     * Adds nothing to the digest, so the transformation leaves no mark on the disk cache key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        return resource;
    }
}
