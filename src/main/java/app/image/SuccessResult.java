/*
 * Carries a drawable, the request object that getRequest returns, an int data-source code,
 * optional memory and disk cache keys and two flags, as a value whose equals and hashCode cover
 * all seven fields.
 */
package app.image;

import android.graphics.drawable.Drawable;

import coil.memory.MemoryCache;

import hashing.HashHelper;

import util.StringConcatHelper;

public final class SuccessResult extends DialogButtonClickListener {
    public final Drawable drawable;
    public final CustomUIEventContinuation request;
    public final int dataSource;
    /**
     * May be null; equals and hashCode both allow that.
     */
    public final MemoryCache.Key memoryCacheKey;
    /**
     * May be null as well, and then it hashes to 0.
     */
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessResult(Drawable drawable, CustomUIEventContinuation request, int dataSource, MemoryCache.Key memoryCacheKey, String diskCacheKey, boolean isSampled, boolean isPlaceholderCached) {
        this.drawable = drawable;
        this.request = request;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = isSampled;
        this.isPlaceholderCached = isPlaceholderCached;
    }

    @Override
    public final CustomUIEventContinuation getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SuccessResult) {
                SuccessResult successResult = (SuccessResult) obj;
                // Nullable fields go through areEqual, so two null keys count as equal.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.drawable, successResult.drawable) && kotlin.jvm.internal.Intrinsics.areEqual(this.request, successResult.request) && this.dataSource == successResult.dataSource && kotlin.jvm.internal.Intrinsics.areEqual(this.memoryCacheKey, successResult.memoryCacheKey) && kotlin.jvm.internal.Intrinsics.areEqual(this.diskCacheKey, successResult.diskCacheKey) && this.isSampled == successResult.isSampled && this.isPlaceholderCached == successResult.isPlaceholderCached) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // drawable and request are hashed with no null checks, so both must be non-null; the fold
        // is (part + result) * 31 in the order drawable, request, data-source code.
        int result = (StringConcatHelper.ordinal(this.dataSource) + ((this.request.hashCode() + (this.drawable.hashCode() * 31)) * 31)) * 31;
        MemoryCache.Key memoryCache = this.memoryCacheKey;
        int hashCode = (result + (memoryCache != null ? memoryCache.hashCode() : 0)) * 31;
        String str = this.diskCacheKey;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and it is added last with no
        // multiply.
        return Boolean.hashCode(this.isPlaceholderCached) + HashHelper.hashBoolean((hashCode + (str != null ? str.hashCode() : 0)) * 31, 31, this.isSampled);
    }
}
