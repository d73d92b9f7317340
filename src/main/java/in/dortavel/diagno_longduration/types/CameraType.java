/*
 * Enumerates three camera choices with fixed integer ids 0 to 2, returned by getId; @Keep stops
 * code shrinking from removing or renaming them, and getEntries exposes the constants in
 * declaration order.
 */
package in.dortavel.diagno_longduration.types;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum CameraType {
    REAR(0),
    FRONT(1),
    REAR_AF(2);

    private  static final EnumEntries    entries = EnumEntriesKt.enumEntries(values());
    private final int             id;

    CameraType( int id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getId() {
        return id;
    }
}
