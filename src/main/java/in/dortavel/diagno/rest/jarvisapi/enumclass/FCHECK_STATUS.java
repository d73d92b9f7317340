/*
 * Four check statuses, each tied to a fixed lowercase string id that getId returns.
 */
package in.dortavel.diagno.rest.jarvisapi.enumclass;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public enum FCHECK_STATUS {

    FCHECK_READY("fcheck_ready"),
    FCHECK_NA("fcheck_na"),
    SCREEN_TOUCH_START("screen_touch_start"),
    SCREEN_TOUCH_END("screen_touch_end");

    /**
     * Final and set once per constant, so the ids never change at runtime.
     */
    @NotNull
    private final String id;

    FCHECK_STATUS(String id) {
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
