package app.version;

import android.os.Build;

/**
 * The platform's SDK level, read once.
 */
public final class BuildVersion {
    public static final Integer sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);

    private BuildVersion() {
    }
}
