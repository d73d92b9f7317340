package app.camera3;

import in.dortavel.diagno.cam.tests.CameraType;

public abstract class CameraTypeOrdinalMap2 {
    public static final int[] $SwitchMap$in$dortavel$diagno$cam$tests$CameraType;

    static {
        // Sized by values().length so every ordinal is a valid index; a constant with no entry
        // below keeps the default 0.
        int[] mapping = new int[CameraType.values().length];
        // each entry is guarded so a constant missing at runtime does not break class init
        try {
            mapping[CameraType.FRONT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CameraType.REAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[CameraType.REAR_AF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Published only after all entries are filled, so readers never see a half-built array.
        $SwitchMap$in$dortavel$diagno$cam$tests$CameraType = mapping;
    }
}
