/*
 * A parcelable holder for a single nullable id, which is written to the parcel as one string.
 */
package in.dortavel.diagno.core.viewmodels;

import parcel.creators.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public class EventUIModel implements Parcelable {
    @Nullable
    private final String id;

    public EventUIModel(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        // The id is the only value written, so a reader must take exactly one string back.
        dest.writeString(this.id);
    }

    @NotNull
    public static final Parcelable.Creator<EventUIModel> CREATOR = new TypedParcelCreator(20);
}
