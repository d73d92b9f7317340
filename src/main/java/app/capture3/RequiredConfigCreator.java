/*
 * Parcelable creator that rebuilds RequiredConfig objects through RequiredConfig's Parcel
 * constructor and allocates typed arrays of the requested size.
 */
package app.capture3;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.capture.remote.RequiredConfig;

public final class RequiredConfigCreator implements Parcelable.Creator<RequiredConfig> {
   @Override
   public final RequiredConfig createFromParcel(Parcel parcel) {
      return new RequiredConfig(parcel);
   }

   @Override
   public final RequiredConfig[] newArray(int size) {
      return new RequiredConfig[size];
   }
}
