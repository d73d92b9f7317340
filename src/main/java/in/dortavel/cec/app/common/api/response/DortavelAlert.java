package in.dortavel.cec.app.common.api.response;

import app.alert.DortavelAlertCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.kotlin.response.APIResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This is the representation of model which is using to update any update to user <br />
 * Should inherit from {@link APIResponse} and implement {@link android.os.Parcelable}
 * */
public final class DortavelAlert extends APIResponse implements Parcelable {
    public static final int $stable = 8;
    /**
     * Android rebuilds Parcelable objects through this public static CREATOR field.
     */
    @NotNull
    public static final DortavelAlertCreator CREATOR = new DortavelAlertCreator();
    /**
     * Title to show on Alert
     * */
    @SerializedName("_t")
    @Nullable
    private String title;
    /**
     * Message to show on the Alert
     * */
    @SerializedName("_m")
    @Nullable
    private String message;
    /**
     * Positive Button text in Alert
     * */
    @SerializedName("pbt")
    @Nullable
    private String positiveButtonText;
    /**
     * Negative Button Text in Alert
     * */
    @SerializedName("nbt")
    @Nullable
    private String negativeButtonText;
    /**
     * Is Alert is cancelable or not
     * */
    @SerializedName("_c")
    @Nullable
    private Integer cancelable = 0;
    /**
     * The action the positive button runs. It is not written to the parcel.
     * */
    @SerializedName("ar")
    @Nullable
    private in.dortavel.cdp.common.api.response.ActionResponse actionResponse;

    /**
     * The read order must match writeToParcel exactly: title, message, positive text, negative
     * text, then cancelable. Reordering either side shifts every field after the change.
     */
    public DortavelAlert(@NotNull Parcel in) {
        this.title = in.readString();
        this.message = in.readString();
        this.positiveButtonText = in.readString();
        this.negativeButtonText = in.readString();
        // readValue returns the boxed value or null. Anything that is not an Integer becomes null
        // here, so a parcelled null cancelable comes back as null, not 0.
        Object value = in.readValue((ClassLoader) int.class.getClassLoader());
        this.cancelable = value instanceof Integer ? (Integer) value : null;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable final String title) {
        this.title = title;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(@Nullable final String message) {
        this.message = message;
    }

    @Nullable
    public final String getPositiveButtonText() {
        return this.positiveButtonText;
    }

    public final void setPositiveButtonText(@Nullable final String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    @Nullable
    public final String getNegativeButtonText() {
        return this.negativeButtonText;
    }

    public final void setNegativeButtonText(@Nullable final String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    @Nullable
    public final Integer getCancelable() {
        return this.cancelable;
    }

    public final void setCancelable(@Nullable final Integer cancelable) {
        this.cancelable = cancelable;
    }

    /** Any non-zero cancelable value lets the user dismiss the alert. */
    public final boolean isCancelable() {
        return this.cancelable != null && this.cancelable != 0;
    }

    @Nullable
    public final in.dortavel.cdp.common.api.response.ActionResponse getActionResponse() {
        return this.actionResponse;
    }

    @Override
    public void writeToParcel(@NotNull final Parcel parcel, final int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.message);
        parcel.writeString(this.positiveButtonText);
        parcel.writeString(this.negativeButtonText);
        // writeValue is used instead of writeInt so that a null cancelable survives the round
        // trip.
        parcel.writeValue(this.cancelable);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public DortavelAlert() {
    }
}
