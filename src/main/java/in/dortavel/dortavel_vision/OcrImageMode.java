package in.dortavel.dortavel_vision;

import kotlin.enums.EnumEntries;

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

    private static final EnumEntries entries = f_2.w(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

}
