/*
 * Names the status events of a box transaction, each carrying the lowercase string sent for it;
 * TEST_START and TEST_END map to "start" and "end" rather than to their own names.
 */
package in.dortavel.diagno.rest.jarvisapi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public enum BOXTXNSTATUS {
    TEST_START("start"),
    CONNECTED("connected"),
    RENDER_FRONT("render_front"),
    FRONT_RENDERED("front_rendered"),
    FRONT_CAPTURED("front_captured"),
    FRONT_COMPLETED("front_completed"),
    SETUP_COMPLETED("setup_completed"),
    START_RECORDING("start_recording"),
    RESULT_CALCULATED("result_calculated"),
    START_SWIPE("start_swipe"),
    START_DRAG("start_drag"),
    SWIPE_COMPLETED("swipe_completed"),
    COMPLETE("complete"),
    DEVICE_STATUS("device_status"),
    RESULT_ACCEPTED("result_accepted"),
    RESULT_REJECTED("result_rejected"),
    TEST_END("end");

    private static final EnumEntries<BOXTXNSTATUS> $ENTRIES = EnumEntriesKt.enumEntries(values());

    BOXTXNSTATUS(String value) {
        this.value = value;
    }

    @NotNull
    private String value;

    @NotNull
    public static EnumEntries<BOXTXNSTATUS> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    /**
     * Enum constants are single shared instances, so this changes the string for that constant
     * everywhere in the process, not for one use.
     */
    public final void setValue(@NotNull String value) {
        this.value = value;
    }
}
