package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.diagno.core.eval.Condition;

/**
 * The Parcelable creator of the evaluation models, one per kind: 11 Condition. It reads the
 * fields in the order the model's writeToParcel writes them; a nullable number comes after an int
 * marker, 0 for absent.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (this.kind != 11) {
            throw new IllegalStateException("No model for creator kind " + this.kind);
        }
        String expression = parcel.readString();
        Integer resultCode = parcel.readInt() == 0 ? null : parcel.readInt();
        return new Condition(expression, resultCode);
    }

    @Override
    public final Object[] newArray(int size) {
        if (this.kind != 11) {
            throw new IllegalStateException("No model for creator kind " + this.kind);
        }
        return new Condition[size];
    }
}
