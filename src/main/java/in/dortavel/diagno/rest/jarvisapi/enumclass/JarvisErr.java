/*
 * Error kinds, each tied to a code from JE01 to JE14 that getId returns. Constants are listed in
 * code order, so ordinal() + 1 matches the number; for example, NTP_SERVER_FAILED has ordinal 7
 * and code JE08.
 */
package in.dortavel.diagno.rest.jarvisapi.enumclass;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public enum JarvisErr {

    PDD_INIT("JE01"),
    JARVIS_TXN_ID("JE02"),
    INVALID_FIT("JE03"),
    IMAGE_CAPTURE("JE04"),
    IMG_VERIFY_FAILED("JE05"),
    IMG_API_ERR("JE06"),
    IMG_PENDING_COUNT("JE07"),
    NTP_SERVER_FAILED("JE08"),
    JARVIS_STATUS_FAILED("JE09"),
    APP_WENT_IN_BACKGROUND("JE10"),
    FETCH_MOBILE_COORDINATES("JE11"),
    PDD_REASSIGN_API_FAILURE("JE12"),
    JARVIS_SEND_STATUS_FAILED("JE13"),
    IP_NOT_FOUND("JE14");

    @NotNull
    private final String id;

    @NotNull
    public final String getId() {
        return this.id;
    }

    JarvisErr(String id) {
        this.id = id;
    }
}
