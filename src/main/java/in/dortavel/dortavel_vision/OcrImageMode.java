/*
 * Lists the image sources an OCR scan can use, with NONE as the value OcrData defaults to, and
 * exposes them as an EnumEntries list.
 */
package in.dortavel.dortavel_vision;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum OcrImageMode {
    NONE,
    CAMERA,
    GALLERY,
    PATH,
    CAMERA_LIVE;

    /**
     * Built once from values() when the class loads.
     */
    private static final EnumEntries<OcrImageMode> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OcrImageMode> getEntries() {
        return entries;
    }

}
