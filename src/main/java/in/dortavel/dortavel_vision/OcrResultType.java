package in.dortavel.dortavel_vision;

import Qf.a_2;

import androidx.annotation.Keep;

import com.bumptech.glide.f_2;

import org.jetbrains.annotations.NotNull;

@Keep
public enum OcrResultType {
    /**
     * NONE is the result type OcrData falls back to by default.
     */
    NONE,
    IMEI,
    SERIAL_NO,
    ALL;

    private static final a_2 entries = f_2.w(values());

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

}
