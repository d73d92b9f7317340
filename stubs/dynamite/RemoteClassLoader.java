// Stand-in for play-services-basement's class loader over the V2 loader APK before API 29.
package dynamite;

import dalvik.system.PathClassLoader;

public final class RemoteClassLoader extends PathClassLoader {
    public RemoteClassLoader(String path, ClassLoader parent) {
        super(path, parent);
    }
}
