/*
 * Maps FileType ordinals to case numbers once, at class load: IMAGE to 1, LOTTIE to 2 and YOUTUBE
 * to 3. Other constants, and listed ones missing at runtime (NoSuchFieldError is caught), read 0.
 */
package app.ui.filetype;

import in.dortavel.diagno.ui.base.models.FileType;

public abstract class FileTypeSwitchMap {
    public static final int[] $SwitchMap$in$dortavel$diagno$ui$base$models$FileType;

    static {
        int[] map = new int[FileType.values().length];
        try {
            map[FileType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[FileType.LOTTIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[FileType.YOUTUBE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$in$dortavel$diagno$ui$base$models$FileType = map;
    }
}
