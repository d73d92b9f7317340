package in.dortavel.dortavel_vision;

import enums.entries.EnumEntryList;

import androidx.annotation.Keep;

import com.bumptech.glide.f_2;

import org.jetbrains.annotations.NotNull;

@Keep
public enum OcrImageMode {
    /**
     * NONE is the image mode OcrData falls back to by default.
     */
    NONE,
    CAMERA,
    GALLERY,
    PATH,
    CAMERA_LIVE;

    private static final EnumEntryList entries = f_2.w(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }

}
