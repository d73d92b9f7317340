package in.dortavel.diagno_longduration.types;

import enums.entries.EnumEntryList;

import androidx.annotation.Keep;

import com.bumptech.glide.MiscHelpers;

import org.jetbrains.annotations.NotNull;

/**
 * Each camera carries a fixed int id from 0 to 2. entries is built once from values() in
 * declaration order.
 */
@Keep
public enum CameraType {
    REAR(0),
    FRONT(1),
    REAR_AF(2);

    private  static final EnumEntryList    entries = MiscHelpers.enumEntries(values());
    private final int             id;

    CameraType( int id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntryList getEntries() {
        return entries;
    }

    public final int getId() {
        return id;
    }
}
