/*
 * Builds, once at class load, a table indexed by CameraType ordinal: FRONT maps to 1, REAR to 2,
 * REAR_AF to 3, and any other constant keeps 0.
 */
package app.camera.test;

import in.dortavel.diagno.cam.tests.CameraType;

/** Lookup table from CameraType ordinals to switch indices. */
public abstract class CameraTypeOrdinalMap {
    public static final int[] $SwitchMap$in$dortavel$diagno$cam$tests$CameraType;

    static {
        int[] iArr = new int[CameraType.values().length];
        try {
            // A constant missing from CameraType at run time raises NoSuchFieldError. Catching it
            // leaves that slot at 0 and still fills the other entries.
            iArr[CameraType.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CameraType.REAR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[CameraType.REAR_AF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$in$dortavel$diagno$cam$tests$CameraType = iArr;
    }
}
