/*
 * Parcelable base for the response types; isValid always returns true and describeContents returns
 * zero.
 */
package in.dortavel.diagno.core.responses;

import parcel.creators.TypedParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public class BaseResponse implements Parcelable {

    public boolean isValid() {
        return true;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Writes only the int 1; no field of this object is written here.
        parcel.writeInt(1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public static final Creator<BaseResponse> CREATOR = new TypedParcelCreator(6);
}
