// Stand-in for Glide (not served) (load.engine.cache.InternalCacheDiskCacheFactory, merged by R8
// into an appcompat package): the context holder whose cache directory the disk cache lives in.
package androidx.appcompat.widget;

public final class CacheDirectorySource {
    public final Object contextHolder;

    public CacheDirectorySource(Object contextHolder) {
        this.contextHolder = contextHolder;
    }
}
