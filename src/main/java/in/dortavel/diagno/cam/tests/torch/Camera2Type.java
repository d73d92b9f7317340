/*
 * Lists the two torch camera sides, FRONT and REAR; @Keep protects the enum from code shrinking,
 * and entries caches values() once.
 */
package in.dortavel.diagno.cam.tests.torch;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum Camera2Type {
    FRONT,
    REAR;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
