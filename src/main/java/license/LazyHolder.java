/*
 * Caches one value behind double-checked locking. The volatile cached field is read without a
 * lock, and only when it is null does a thread lock the holder, check again and build the value
 * from initializer. Each getter casts initializer to a different type (a cache-directory source, a
 * context holder or ClientConstructor), so a holder must only be read through the getter that
 * matches what it was given.
 */
package license;

import android.net.ConnectivityManager;

import androidx.appcompat.widget.CacheDirectorySource;

import cache.ContextHolder;
import cache.DiskCache;
import cache.FileDiskCache;

import dispatch.ActionDispatcher;

import v4.Preconditions;

import java.io.File;

/* Lazily creates and caches a single value */
public final class LazyHolder {
   public Object initializer;
   public volatile Object cached;

   /* used for the lazily created client config */
   public LazyHolder() {}

   public LazyHolder(Object initializer) {
      this.initializer = initializer;
   }

   public DiskCache getDiskCache() {
      // The first build tries a disk cache folder under the app cache directory. If that directory
      // is missing or cannot be created, the second null check installs the fallback below
      // instead.
      if ((DiskCache) this.cached == null) {
         synchronized (this) {
            if ((DiskCache) this.cached == null) {
               File cacheDir = ((ContextHolder) ((CacheDirectorySource) this.initializer).contextHolder).context.getCacheDir();
               File diskCacheDir;
               if (cacheDir == null) {
                  diskCacheDir = null;
               } else {
                  diskCacheDir = new File(cacheDir, "image_manager_disk_cache");
               }

               // isDirectory is checked first, so mkdirs runs only when the folder does not exist
               // yet.
               this.cached = diskCacheDir != null && (diskCacheDir.isDirectory() || diskCacheDir.mkdirs()) ? new FileDiskCache(diskCacheDir) : null;
            }

            if ((DiskCache) this.cached == null) {
               this.cached = new ActionDispatcher(29);
            }
         }
      }
      return (DiskCache) this.cached;
   }

   public Object getConnectivityManager() {
      Object manager = this.cached;
      if (manager == null) {
         synchronized (this) {
            manager = this.cached;
            if (manager == null) {
               ConnectivityManager systemService = (ConnectivityManager) ((ContextHolder) this.initializer).context.getSystemService("connectivity");
               Preconditions.checkNotNull(systemService, "Argument must not be null");
               this.cached = systemService;
               manager = systemService;
            }
         }
      }
      return manager;
   }

   public Object getOrCreate(Object key) {
      Object value = this.cached;
      if (value != null) {
         return value;
      }
      synchronized (this) {
         value = this.cached;
         if (value == null) {
            ClientConstructor constructor = (ClientConstructor) this.initializer;
            value = constructor.invoke(key);
            this.cached = value;
            // Dropping the initializer after the first build lets it be collected. The key passed
            // on later calls is ignored, so getOrCreate(a) followed by getOrCreate(b) both return
            // the config built for a.
            this.initializer = null;
         }
      }
      return value;
   }
}
