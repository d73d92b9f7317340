/*
 * Lists the four stress parameters, each tied to a fixed string id returned by getId. @Keep
 * preserves the constants through code shrinking, and getEntries gives them in declaration order.
 * Companion holds a StressParameterCompanion instance created when the enum class is initialized.
 */
package in.dortavel.diagno_longduration.types;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import stress.StressParameterCompanion;

import kotlin.enums.EnumEntries;

@Keep
public enum StressParameter {
    BATTERY("st_b"),
    TEMPERATURE("st_tmp"),
    CPU("st_cpu"),
    BATTERYTEST("st_bl");

    private static final EnumEntries    entries   = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final StressParameterCompanion Companion = new StressParameterCompanion();
    @NotNull
    private final String                  id;

    StressParameter(String id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

}
