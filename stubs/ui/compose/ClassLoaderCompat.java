// Stand-in for play-services-basement's API 29+ loader factory: a delegate-last loader over the V2 APK.
package ui.compose;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderCompat {
    private ClassLoaderCompat() {
    }

    /** Makes sure the delegate-last loader class is present (API 29 and later). */
    public static void prepare() {
        if (android.os.Build.VERSION.SDK_INT < 29) {
            throw new IllegalStateException("DelegateLastClassLoader needs API 29");
        }
    }

    public static ClassLoader createClassLoader(ClassLoader parent, String path) {
        return new DelegateLastClassLoader(path, parent);
    }
}
