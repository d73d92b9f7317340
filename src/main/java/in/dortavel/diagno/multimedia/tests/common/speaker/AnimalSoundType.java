/*
 * Names three animal sounds, DOG, CAT and GOAT, and exposes them as Kotlin enum entries built once
 * from values().
 */
package in.dortavel.diagno.multimedia.tests.common.speaker;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public enum AnimalSoundType {
    DOG,
    CAT,
    GOAT;

    @NotNull
    private static final EnumEntries<AnimalSoundType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AnimalSoundType> getEntries() {
        return entries;
    }
}
