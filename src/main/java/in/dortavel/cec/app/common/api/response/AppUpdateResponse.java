/*
 * Holds the update flags, their messages and the latest version that Gson fills from the short
 * JSON keys maj, min, majm, minm and lav. isValid decides whether that combination is usable. The
 * major flag takes precedence over the minor flag, and an update is accepted only when the message
 * for the chosen kind and the latest version are both non-empty.
 */
package in.dortavel.cec.app.common.api.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

/**
 * This class is the representation of API response while we are app updating any app
 * */
public final class AppUpdateResponse extends BaseResponse {
    public static final int $stable = 8;
    @SerializedName("maj")
    private boolean isMajorUpdate;
    @SerializedName("min")
    private boolean isMinorUpdate;
    @SerializedName("majm")
    @Nullable
    private String majorUpdateMessage;
    @SerializedName("minm")
    @Nullable
    private String minorUpdateMessage;
    @SerializedName("lav")
    @Nullable
    private String latestAppVersion;

    public final boolean isMajorUpdate$app_singleProdRelease() {
        return this.isMajorUpdate;
    }

    public final void setMajorUpdate$app_singleProdRelease(final boolean isMajorUpdate) {
        this.isMajorUpdate = isMajorUpdate;
    }

    @Nullable
    public final String getMajorUpdateMessage$app_singleProdRelease() {
        return this.majorUpdateMessage;
    }

    public final void setMajorUpdateMessage$app_singleProdRelease(@Nullable final String majorUpdateMessage) {
        this.majorUpdateMessage = majorUpdateMessage;
    }

    public final boolean isMinorUpdate$app_singleProdRelease() {
        return this.isMinorUpdate;
    }

    public final void setMinorUpdate$app_singleProdRelease(final boolean isMinorUpdate) {
        this.isMinorUpdate = isMinorUpdate;
    }

    @Nullable
    public final String getMinorUpdateMessage$app_singleProdRelease() {
        return this.minorUpdateMessage;
    }

    public final void setMinorUpdateMessage$app_singleProdRelease(@Nullable final String minorUpdateMessage) {
        this.minorUpdateMessage = minorUpdateMessage;
    }

    @Nullable
    public final String getLatestAppVersion$app_singleProdRelease() {
        return this.latestAppVersion;
    }

    public final void setLatestAppVersion$app_singleProdRelease(@Nullable final String latestAppVersion) {
        this.latestAppVersion = latestAppVersion;
    }

    /**
     * Both parameters are ignored. Only the fields decide the result. With neither flag set the
     * result is true, whatever the strings hold. With maj=true, min=true, majm="x" and lav=null
     * the result is false, because the major branch is chosen and the version is empty.
     */
    @Override
    public boolean isValid(@Nullable String updateFields,boolean fromApi) {
        // TextUtils.isEmpty treats null and "" alike, so a missing JSON key and an empty string
        // both fail.
        boolean majorUpdate = !TextUtils.isEmpty(this.majorUpdateMessage) && !TextUtils.isEmpty(this.latestAppVersion);
        boolean minorUpdate = !TextUtils.isEmpty(this.minorUpdateMessage) && !TextUtils.isEmpty(this.latestAppVersion);
        // && binds tighter than ||, so the left side reads as "neither flag set". When both flags
        // are true, only the major message is checked and minm is never consulted.
        return !isMajorUpdate && !isMinorUpdate || (isMajorUpdate ? majorUpdate : minorUpdate);
    }
}
