// Stand-in for play-services-basement's DynamiteModule loader state (obfuscated in the library): the
// flags and per-thread values AppHelper's module-version lookup reads, and the V2 loader it installs.
package dynamite;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.dynamite.LoadingErrors;

public final class DynamiteModule {
    // Whether V2 loading is used; null until decided.
    public static Boolean v2Enabled;
    public static boolean v2Disabled;
    // Path of the APK holding the V2 loader, when one is known.
    public static String loaderPath;
    public static final ThreadLocal<CursorHolder> localCursorHolder = new ThreadLocal<>();
    public static final ThreadLocal<Long> localTimestamp = ThreadLocal.withInitial(() -> 0L);
    // The class loader V2 lookups run through, once installed.
    public static ClassLoader loader;

    private DynamiteModule() {
    }

    public static synchronized void initLoader(ClassLoader classLoader)
            throws com.google.android.gms.dynamite.DynamiteModule.LoadingException {
        if (classLoader == null) {
            throw LoadingErrors.of("No class loader for the dynamite loader");
        }
        loader = classLoader;
    }

    /** V2 loading needs Google Play services installed on the device. */
    public static boolean shouldLoadV2(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The remote version of a module, as the served library reports it; 0 when there is none. */
    public static int queryModuleVersion(Context context, String module, boolean preferLocal, boolean forV2)
            throws com.google.android.gms.dynamite.DynamiteModule.LoadingException {
        if (forV2 && !shouldLoadV2(context)) {
            throw LoadingErrors.of("Google Play services is not installed");
        }
        return com.google.android.gms.dynamite.DynamiteModule.getRemoteVersion(context, module);
    }

    /** The V1 binder loader lives in Google Play services, which this build doesn't hold: none. */
    public static IDynamite getDynamiteLoader(Context context) {
        return null;
    }
}
