/*
 * Lists which values an OCR scan should read, with NONE as OcrData's default, and exposes them as
 * an EnumEntries list.
 */
package in.dortavel.dortavel_vision;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum OcrResultType {
    NONE,
    IMEI,
    SERIAL_NO,
    ALL;

    /**
     * Built once from values() when the class loads.
     */
    private static final EnumEntries<OcrResultType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OcrResultType> getEntries() {
        return entries;
    }

}
