/*
 * Language entry that Gson fills from the JSON fields "co" and "name", plus an isSelected flag. It
 * can also travel as a Parcelable. writeToParcel writes the name, the code and then the selection
 * as a single byte, and the Parcel constructor reads them back in that same order.
 */
package in.dortavel.localization.ui;

import app.localization3.LanguageResponseCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class LanguageResponse implements Parcelable {
    @SerializedName("co")
    @Nullable
    private String code;
    @SerializedName("name")
    @Nullable
    private String name;
    private boolean isSelected;

    public LanguageResponse() {
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        // The name is written before the code. The Parcel constructor must read in this same
        // order, or the two values come back swapped.
        parcel.writeString(this.name);
        parcel.writeString(this.code);
        // The flag is stored as one byte, 1 for selected and 0 otherwise; when read back, any
        // nonzero byte counts as true.
        parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Runs the no-argument constructor first, then reads the fields in the order writeToParcel
     * wrote them.
     */
    public LanguageResponse(@NotNull Parcel parcel) {
        this();
        this.name = parcel.readString();
        this.code = parcel.readString();
        this.isSelected = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcelled content holds only two strings and a byte, with no file
        // descriptors.
        return 0;
    }

    @NotNull
    public static final LanguageResponseCreator CREATOR = new LanguageResponseCreator();
}
