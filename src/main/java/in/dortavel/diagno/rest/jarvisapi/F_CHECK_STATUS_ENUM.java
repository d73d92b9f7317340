/*
 * Names status events, each carrying the string sent for it. Several strings, such as "start",
 * "end", "start_swipe" and "setup_completed", also appear in BOXTXNSTATUS, so a string on its own
 * does not show which enum it came from.
 */
package in.dortavel.diagno.rest.jarvisapi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public enum F_CHECK_STATUS_ENUM {
    F_CHECK_HELP_START("fcheck_help_start"),
    TEST_START("start"),
    TEST_END("end"),
    READY("f_check_ready"),
    SKIPPED("f_check_skipped"),
    PHONE_PLACED("phone_placed"),
    START_SWIPE("start_swipe"),
    ERROR("f_check_error"),
    SWIPE_COMPLETED("swipe_completed"),
    START_DRAG("start_drag"),
    TAKE_PHOTO("take_photo"),
    PHOTO_TAKEN("photo_taken"),
    SETUP_COMPLETED("setup_completed"),
    RESULT_CALCULATED("result_calculated"),
    FCHECK_END("f_check_end"),
    FCHECK_CLOSE_TEST("close_test"),
    PLAY("play"),
    PLAYING("playing"),
    PASS("pass"),
    FAIL("fail"),
    SKIP("skip");

    private static final EnumEntries<F_CHECK_STATUS_ENUM> $ENTRIES = EnumEntriesKt.enumEntries(values());

    F_CHECK_STATUS_ENUM(String value) {
        this.value = value;
    }

    @NotNull
    private String value;

    @NotNull
    public static EnumEntries<F_CHECK_STATUS_ENUM> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    /**
     * Replaces the string on the shared constant, so every later getValue call anywhere in the
     * process returns the new value.
     */
    public final void setValue(@NotNull String value) {
        this.value = value;
    }
}
