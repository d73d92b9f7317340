package androidx.camera.core.internal.compat.quirk;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for CameraX's LargeJpegImageQuirk (a device quirk): a is the set of affected models,
 * b() whether this device is affected otherwise. The stand-in camera is not affected.
 */
public final class LargeJpegImageQuirk implements D.l0_2 {

    public static final Set<String> a = Collections.emptySet();

    public static boolean b() {
        return false;
    }
}
