/*
 * Four transaction statuses, each holding a lowercase string value.
 */
package in.dortavel.diagno.rest.jarvisapi.enumclass;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public enum QCTXNSTATUS {

    QR_CAPTURE("qr_capture"),
    IMAGE_CAPTURE("image_capture"),
    RETEST_PDD("retest_pdd"),
    RETEST_FCHECK("retest_fcheck");

    /**
     * Mutable through setValue, and each constant is one shared instance, so a change is seen by
     * every user of that constant for the rest of the process.
     */
    @NotNull
    private String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public final void setValue(@NotNull String value) {
        this.value = value;
    }

    QCTXNSTATUS(String value) {
        this.value = value;
    }
}
