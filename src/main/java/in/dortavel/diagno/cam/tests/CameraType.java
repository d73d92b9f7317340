/*
 * Lists the three camera kinds a test can target, each with a fixed integer id.
 */
package in.dortavel.diagno.cam.tests;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Types of cameras.
 */
@Keep
public enum CameraType {
    REAR(0),
    FRONT(1),
    REAR_AF(2);

    private final int id;
    /**
     * Built once at class load from values(), so getEntries returns the same list each time,
     * ordered REAR, FRONT, REAR_AF.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final int getId() {
        return this.id;
    }

    private CameraType(int id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

}
