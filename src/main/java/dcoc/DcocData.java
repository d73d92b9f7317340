package dcoc;

import android.os.Parcel;
import android.os.Parcelable;

import diagno.compat.DcocParcelCreator;

/**
 * Parcelable record that DcocParcelCreator rebuilds. No caller reads a field of it, so it carries
 * none: writing and reading it moves no bytes.
 */
public final class DcocData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new DcocParcelCreator();

    public DcocData() {
    }

    public DcocData(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
