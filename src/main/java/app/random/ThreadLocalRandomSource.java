/*
 * Supplies a Random from a ThreadLocalCache created with the argument 10.
 */
package app.random;

import app.cache.ThreadLocalCache;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomSource extends BaseRandomSource {
    public final ThreadLocalCache randomHolder = new ThreadLocalCache(10);

    @Override // app.random.BaseRandomSource
    public final Random random() {
        Object obj = this.randomHolder.get();
        // The Kotlin check throws if the cache yields null, so random() never returns null.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
