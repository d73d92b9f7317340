/*
 * Enumerates the connectivity diagnostics, pairing each with a string id and an integer view type,
 * and resolves either key back to its constant. The static lookup methods forward to the shared
 * Companion instance, which scans values() in declaration order and returns the first match or
 * null.
 */
package in.dortavel.diagno.network.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.data.types.TestTypeInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum ConnectivityTestType implements TestTypeInterface {
    /**
     * View types run from 100 to 110 in declaration order and every id is distinct, so each lookup
     * can match at most one constant.
     */
    WIFI("wifi", 100),
    BLUETOOTH("bluetooth", 101),
    SIM("sim", 102),
    SIM1("sim1", 103),
    SIM2("sim2", 104),
    SIGNAL_CHECK_ESIM("signal_check_esim", 105),
    NFC("nfc", 106),
    LIVE_CALL_SIM_1("live_call_sim_1", 107),
    LIVE_CALL_SIM_2("live_call_sim_2", 108),
    LIVE_CALL_ESIM("live_call_esim", 109),
    MOBILE_DATA("mobile_data", 110);

    /**
     * Built once when the class loads; getEntries hands back this same list on every call.
     */
    private static final EnumEntries<ConnectivityTestType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final Companion Companion = new Companion();
    private final String id;
    private final int viewType;

    ConnectivityTestType(String id, int viewType) {
        this.id = id;
        this.viewType = viewType;
    }

    @NotNull
    public static EnumEntries<ConnectivityTestType> getEntries() {
        return $ENTRIES;
    }

    @Override
    public @NotNull String getId() {
        return id;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Keep
    public static final @Nullable ConnectivityTestType findTestTypeByViewType(@Nullable Integer type) {
        return Companion.findTestTypeByViewType(type);
    }

    @Keep
    public static final @Nullable ConnectivityTestType findViewTypeById(@Nullable String id) {
        return Companion.findViewTypeById(id);
    }

    public static final class Companion {
        @Keep
        public final @Nullable ConnectivityTestType findTestTypeByViewType(@Nullable Integer type) {
            for (ConnectivityTestType testType : ConnectivityTestType.values()) {
                // A null type fails this check for every constant, so the loop finishes and null
                // is returned; for 103 the fourth constant, SIM1, is returned.
                if (type != null && testType.getViewType() == type) {
                    return testType;
                }
            }
            return null;
        }

        @Keep
        public final @Nullable ConnectivityTestType findViewTypeById(@Nullable String id) {
            for (ConnectivityTestType testType : ConnectivityTestType.values()) {
                // areEqual accepts a null argument; since every id is a non-null literal, a null
                // or unknown id falls through to null, while "nfc" returns NFC.
                if (Intrinsics.areEqual(testType.getId(), id)) {
                    return testType;
                }
            }
            return null;
        }
    }
}
