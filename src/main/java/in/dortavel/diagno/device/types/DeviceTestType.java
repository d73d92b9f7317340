/*
 * Enumerates device test kinds, each pairing a string id with a distinct integer view type from
 * 200 to 211. Callers find an entry by its id through the static finder, which forwards to the
 * companion's linear scan, or read the view type to choose a row holder.
 */
package in.dortavel.diagno.device.types;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.data.types.TestTypeInterface;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public enum DeviceTestType implements TestTypeInterface {

    VOLUME_KEY("volume_key", 200),
    SILENT_KEY("silent_key", 201),
    BACK_BUTTON("back_button", 202),
    HOME_BUTTON("home_button", 203),
    RECENT_BUTTON("recent_button", 204),
    SCREEN_LOCK_KEY("screen_lock_key", 205),
    VIBRATION("vibration", 206),
    VIBRATION_QC("vibration_qc", 207),
    OTG("otg", 208),
    BATTERY_CHARGING("battery_charging", 209),
    SD_CARD("sd_card", 210),
    FCHECK_BUTTON("fcheck_button_test", 211)
    ;

    /**
     * Static entry point for Java callers; it returns exactly what the companion finder returns.
     */
    @Nullable
    @Keep
    public static final DeviceTestType findViewTypeById(@Nullable String id) {
        return DeviceTestType.Companion.findViewTypeById(id);
    }

    private static final EnumEntries<DeviceTestType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private final String id;
    private final int viewType;

    DeviceTestType(String id, int viewType) {
        this.id = id;
        this.viewType = viewType;
    }

    @NotNull
    public static EnumEntries<DeviceTestType> getEntries() {
        return entries;
    }

    @NotNull
    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    public static final class Companion {

        @Nullable
        @Keep
        public final DeviceTestType findViewTypeById(@Nullable String id) {
            for (DeviceTestType entry : DeviceTestType.values()) {
                // Matching is exact and case-sensitive, and the first entry whose id equals the
                // argument is returned. A null or unknown id matches nothing and falls through to
                // null. For example, "otg" gives OTG, but "OTG" gives null.
                if (Intrinsics.areEqual(entry.getId(), id)) return entry;
            }
            return null;
        }
    }
}
