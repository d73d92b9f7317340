/*
 * Enumerates the sensor and help test types, each pairing a string id with an int view type, and
 * resolves a constant from either value by a linear scan over values(). The static finders on the
 * enum forward to the Companion object, which holds the scan logic, so both call forms return the
 * same result.
 */
package in.dortavel.diagno.sensors.types;

import kotlin.enums.EnumEntries;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntriesKt;

import in.dortavel.diagno.core.data.types.TestTypeInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum SensorTestType implements TestTypeInterface {
    /**
     * View types run from 700 to 715 in declaration order, and no two constants share a view type
     * or an id, so each lookup has at most one match.
     */
    ACCELEROMETER("accelerometer", 700),
    COMPASS("compass", 701),
    INFRARED("infrared", 702),
    LIGHT("light", 703),
    GYROSCOPE("gyroscope", 704),
    PROXIMITY("proximity", 705),
    FACE_ID("face_id", 706),
    FINGERPRINT("fingerprint", 707),
    AUTO_ROTATION("auto_rotation", 708),
    SENSOR8_HELP("s8_help", 709),
    IVR_S1("ivr_s1", 710),
    IVR_S2("ivr_s2", 711),
    IVR_ESIM("ivr_es", 712),
    FCHECK_HELP_START("fcheck_help_start", 713),
    FCHECK_HELP_END("fcheck_help_end", 714),
    LIGHT_SECONDARY("light_secondary", 715);

    @NotNull
    private final String id;
    private final int viewType;
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Built once at class initialisation from values(); the finders below do not read it and scan
     * values() directly instead.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    SensorTestType(String id, int viewType) {
        this.id = id;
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
        @Keep
        @Nullable
        public final SensorTestType findTestTypeByViewType(int viewType) {
            // Returns the first constant whose view type equals the argument, or null when none
            // does; for example 704 yields GYROSCOPE and 699 yields null.
            SensorTestType[] types = SensorTestType.values();
            int length = types.length;
            for (int index = 0; index < length; index++) {
                SensorTestType sensorTestType = types[index];
                if (sensorTestType.getViewType() == viewType) {
                    return sensorTestType;
                }
            }
            return null;
        }

        @Keep
        @Nullable
        public final SensorTestType findViewTypeById(@Nullable String id) {
            SensorTestType[] types = SensorTestType.values();
            int length = types.length;
            for (int i = 0; i < length; i++) {
                SensorTestType sensorTestType = types[i];
                // areEqual accepts a null id, and since every constant has a non-null id, a null
                // or unknown id runs the loop to its end and returns null.
                if (Intrinsics.areEqual(sensorTestType.getId(), id)) {
                    return sensorTestType;
                }
            }
            return null;
        }
    }

    @Keep
    @Nullable
    public static final SensorTestType findTestTypeByViewType(int viewType) {
        return Companion.findTestTypeByViewType(viewType);
    }

    @Keep
    @Nullable
    public static final SensorTestType findViewTypeById(@Nullable String id) {
        return Companion.findViewTypeById(id);
    }
}
