/*
 * Holds a mutable, nullable message and title and is Parcelable, writing message and then title as
 * two strings, so readers must take them in that order.
 */
package in.dortavel.diagno.ui.base.models;

import diagno.parcel.ParcelCreator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TitleMessageModel implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<TitleMessageModel> CREATOR = new ParcelCreator(7);

    @Nullable
    private String message;

    @Nullable
    private String title;

    public TitleMessageModel(@Nullable String message, @Nullable String title) {
        this.message = message;
        this.title = title;
    }

    public TitleMessageModel(String message, String title, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask forces message to null and bit 2 forces title to null, so mask 3 nulls
        // both, whatever arguments are passed.
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : title);
    }

    @Nullable
    public String getMessage() {
        return this.message;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public TitleMessageModel() {
        // Passes mask 3, so both fields start null.
        this(null, null, 3, null);
    }

    // ======== Parcelable ======== //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        // A null parcel throws here, before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.message);
        parcel.writeString(this.title);
    }
}
