/*
 * Holds ten nullable string settings that travel between Android components as a Parcelable.
 * Callers fill it through setters, check isValidData, and pass it on. writeToParcel and the Parcel
 * constructor copy the same ten fields in one fixed order, and the static CREATOR rebuilds
 * instances on the receiving side.
 */
package in.dortavel.capture.remote;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.capture3.RequiredConfigCreator;

@Keep
public final class RequiredConfig implements Parcelable {

    /**
     * Parcelable requires a public static field with this exact name; Android looks it up by that
     * name when reading instances back from a Parcel.
     */
    @NotNull
    public static final RequiredConfigCreator CREATOR = new RequiredConfigCreator();

    @Nullable
    private String userAuthKey;

    @Nullable
    private String userAuthPrefKey;

    @Nullable
    private String accountType;

    @Nullable
    private String sharedText;

    @Nullable
    private String url;

    @Nullable
    private String testFlowState;

    @Nullable
    private String socketEndUrl;

    @Nullable
    private String flowType;

    @Nullable
    private String imei1;

    @Nullable
    private String imei2;

    /**
     * Leaves every field null, so isValidData is false until the three required fields are set.
     */
    public RequiredConfig() {
    }

    @Nullable
    public final String getAccountType() {
        return this.accountType;
    }

    @Nullable
    public final String getFlowType() {
        return this.flowType;
    }

    @Nullable
    public final String getImei1() {
        return this.imei1;
    }

    @Nullable
    public final String getImei2() {
        return this.imei2;
    }

    @Nullable
    public final String getSharedText() {
        return this.sharedText;
    }

    @Nullable
    public final String getSocketEndUrl() {
        return this.socketEndUrl;
    }

    @Nullable
    public final String getTestFlowState() {
        return this.testFlowState;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final String getUserAuthKey() {
        return this.userAuthKey;
    }

    @Nullable
    public final String getUserAuthPrefKey() {
        return this.userAuthPrefKey;
    }

    /**
     * Returns true only when userAuthKey and userAuthPrefKey are non-empty and accountType has a
     * non-whitespace character; no other field is checked. For example, accountType "  " gives
     * false, while userAuthKey " " passes because only its length is tested.
     */
    public final boolean isValidData() {
        String value = this.userAuthKey;
        if (value != null && value.length() != 0) {
            value = this.userAuthPrefKey;
            if (value != null && value.length() != 0) {
                value = this.accountType;
                if (value != null && !StringsKt.isBlank(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void setAccountType(@Nullable String accountType) {
        this.accountType = accountType;
    }

    public final void setFlowType(@Nullable String flowType) {
        this.flowType = flowType;
    }

    public final void setImei1(@Nullable String imei1) {
        this.imei1 = imei1;
    }

    public final void setImei2(@Nullable String imei2) {
        this.imei2 = imei2;
    }

    public final void setSharedText(@Nullable String sharedText) {
        this.sharedText = sharedText;
    }

    public final void setSocketEndUrl(@Nullable String socketEndUrl) {
        this.socketEndUrl = socketEndUrl;
    }

    public final void setTestFlowState(@Nullable String testFlowState) {
        this.testFlowState = testFlowState;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final void setUserAuthKey(@Nullable String userAuthKey) {
        this.userAuthKey = userAuthKey;
    }

    public final void setUserAuthPrefKey(@Nullable String userAuthPrefKey) {
        this.userAuthPrefKey = userAuthPrefKey;
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // The write order here must match the read order in the Parcel constructor; adding,
        // removing or reordering a field on one side only shifts every later value into the wrong
        // field.
        parcel.writeString(this.userAuthKey);
        parcel.writeString(this.userAuthPrefKey);
        parcel.writeString(this.accountType);
        parcel.writeString(this.sharedText);
        parcel.writeString(this.url);
        parcel.writeString(this.testFlowState);
        parcel.writeString(this.socketEndUrl);
        parcel.writeString(this.flowType);
        parcel.writeString(this.imei1);
        parcel.writeString(this.imei2);
    }

    /**
     * Reads back the ten strings in the order writeToParcel wrote them; null fields round-trip as
     * null through writeString and readString.
     */
    public RequiredConfig(@NotNull Parcel parcel) {
        this();
        this.userAuthKey = parcel.readString();
        this.userAuthPrefKey = parcel.readString();
        this.accountType = parcel.readString();
        this.sharedText = parcel.readString();
        this.url = parcel.readString();
        this.testFlowState = parcel.readString();
        this.socketEndUrl = parcel.readString();
        this.flowType = parcel.readString();
        this.imei1 = parcel.readString();
        this.imei2 = parcel.readString();
    }
}
