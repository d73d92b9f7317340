package in.dortavel.diagno.cam.tests.torch;

import enums.entries.EnumEntryList;

import androidx.annotation.Keep;

import com.bumptech.glide.f_2;

import org.jetbrains.annotations.NotNull;

@Keep
public enum Camera2Type {
    FRONT,
    REAR;

    /**
     * Built once from values(), so entries follow declaration order: FRONT, then REAR.
     */
    private static final EnumEntryList entries = f_2.w(values());

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }
}
