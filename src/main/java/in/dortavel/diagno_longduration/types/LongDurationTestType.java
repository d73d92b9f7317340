/*
 * Names the six long-duration tests as a TestTypeInterface, each with a string id and a unique
 * view type from 800 to 805. The companion's two lookups scan the constants in declaration order
 * and return null when nothing matches, and the static methods of the same names delegate to it.
 * @Keep keeps the constants and lookups from being removed or renamed by code shrinking.
 */
package in.dortavel.diagno_longduration.types;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import in.dortavel.diagno.core.data.types.TestTypeInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum LongDurationTestType implements TestTypeInterface {
    TEMPERATURE("temperature", 800),
    CPU_PERFORMANCE("cpu", 801),
    STRESS_BATTERY("stress", 802),
    LONG_DURATION_HELP("ld_help", 803),
    LONG_CONNECTIVITY("long_connectivity", 804),
    BATTERY_SOAKING("battery_soak", 805);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final Companion      Companion = new Companion();
    @NotNull
    private final String               id;
    private final int                  viewType;

    LongDurationTestType(String id, int viewType) {
        this.id       = id;
        this.viewType = viewType;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override
    @NotNull
    public String getId() {
        return this.id;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public static final class Companion {
        public Companion() {
        }

        @Keep
        @Nullable
        public final LongDurationTestType findTestTypeByViewType(int viewType) {
            Object result;
            // Linear scan returning the first constant with this view type; view types are unique,
            // so it is the only one. An unknown value such as 799 returns null.
            for (LongDurationTestType longDurationTestType : LongDurationTestType.values()) {
                if (longDurationTestType.getViewType() == viewType) {
                    result = longDurationTestType;
                } else {
                    result = null;
                }
                if (result != null) return (LongDurationTestType) result;

            }
            return null;
        }

        @Keep
        @Nullable
        public final LongDurationTestType findViewTypeById(@Nullable String id) {
            // Matches on the string id, not the view type, and returns the test type, so "cpu"
            // gives CPU_PERFORMANCE. areEqual is null-safe and no id is null, so a null id returns
            // null.
            for (LongDurationTestType longDurationTestType : LongDurationTestType.values()) {
                if (Intrinsics.areEqual(longDurationTestType.getId(), id)) {
                    return longDurationTestType;
                }
            }
            return null;
        }
    }

    @Keep
    @Nullable
    public static final LongDurationTestType findTestTypeByViewType(int viewType) {
        return Companion.findTestTypeByViewType( viewType);
    }

    @Keep
    @Nullable
    public static final LongDurationTestType findViewTypeById(@Nullable String id) {
        return Companion.findViewTypeById(id);
    }

}
