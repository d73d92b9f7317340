/*
 * Rebuilds one of three result models from a Parcel, chosen by kind, and makes arrays of the same
 * type. Reads are positional, so each case must read the fields in the exact order they were
 * written. Any other kind makes both methods throw IllegalStateException.
 */
package tc;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.diagno.core.data.models.PrinoLiaData;
import in.dortavel.diagno.core.data.models.SoakBatteryFailReason;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.TestResultStatus;

/**
 * The Parcelable creators of the result models, one per kind: 5 SoakBatteryFailReason,
 * 6 PrinoLiaData, 8 DiagnoseResult. Each reads the fields in the order the model's writeToParcel
 * writes them; a nullable number comes after an int marker, 0 for absent.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 5:
                // Java evaluates arguments left to right, so the int is read before the string,
                // matching the write order.
                return new SoakBatteryFailReason(parcel.readInt(), parcel.readString());
            case 6: {
                // Each nullable field is an int marker and, only when the marker is non-zero, the
                // value. For example, 1, 440.0 gives 440.0, and 0 gives null with no value read.
                Double frequency = parcel.readInt() == 0 ? null : parcel.readDouble();
                Long durationMillis = parcel.readInt() == 0 ? null : parcel.readLong();
                Double errorPercent = parcel.readInt() == 0 ? null : parcel.readDouble();
                return new PrinoLiaData(frequency, durationMillis, errorPercent);
            }
            case 8: {
                // readParcelable and readValue need a class loader to find the classes of the
                // nested status and of the value, so the model's own loader is used.
                ClassLoader loader = DiagnoseResult.class.getClassLoader();
                String testKey = parcel.readString();
                String key = parcel.readString();
                TestResultStatus status = parcel.readParcelable(loader);
                Object value = parcel.readValue(loader);
                String extraData = parcel.readString();
                // The boolean travels as an int, and any non-zero value reads as true.
                boolean isResultKey = parcel.readInt() != 0;
                return new DiagnoseResult(testKey, key, status, value, extraData, isResultKey);
            }
            default:
                throw new IllegalStateException("No model for creator kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 5:
                return new SoakBatteryFailReason[size];
            case 6:
                return new PrinoLiaData[size];
            case 8:
                return new DiagnoseResult[size];
            default:
                throw new IllegalStateException("No model for creator kind " + this.kind);
        }
    }
}
