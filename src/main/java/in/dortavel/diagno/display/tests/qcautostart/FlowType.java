/*
 * Lists two flow kinds, EVENT_TYPE and NTP_SERVER, and hands out a Kotlin EnumEntries list of them
 * built once from values().
 */
package in.dortavel.diagno.display.tests.qcautostart;

import kotlin.enums.EnumEntries;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

@Keep
public enum FlowType {
    EVENT_TYPE,
    NTP_SERVER;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

}
