/*
 * Rebuilds a DcocData from a Parcel through its Parcel constructor, and makes DcocData arrays of
 * the requested size when Android unparcels them.
 */
package diagno.compat;

import android.os.Parcel;
import android.os.Parcelable;

import dcoc.DcocData;

public final class DcocParcelCreator implements Parcelable.Creator {
  public DcocParcelCreator() {
  }

  @Override
  public final Object createFromParcel(Parcel in) {
    return new DcocData(in);
  }

  @Override
  public final Object[] newArray(int size) {
    return new DcocData[size];
  }
}
