/*
 * Rebuilds PDD settings models from a Parcel according to the creator's kind. These readers nest:
 * Jsel reads its entries with the same readJl used for a lone Jl, and PddConfigModel reads a Jsel
 * inline. The read order must match the writer exactly.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.diagno.core.data.models.Jl;
import in.dortavel.diagno.core.data.models.Jsel;
import in.dortavel.diagno.core.data.models.PddConfigModel;

import java.util.ArrayList;

/**
 * The Parcelable creators of the PDD settings models, one per kind: 2 Jl, 3 Jsel,
 * 4 PddConfigModel. Each reads the fields in the order the model's writeToParcel writes them;
 * a nullable field comes after an int marker, 0 for absent.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    private static Jl readJl(Parcel parcel) {
        // Java evaluates arguments left to right, so the four strings fill the constructor in the
        // order they were written.
        return new Jl(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    private static Jsel readJsel(Parcel parcel) {
        ArrayList<Jl> items = null;
        // A zero marker gives a null list, and otherwise a size follows with that many Jl entries
        // of four strings each.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            items = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                items.add(readJl(parcel));
            }
        }
        return new Jsel(items);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 2:
                return readJl(parcel);
            case 3:
                return readJsel(parcel);
            case 4: {
                String shareText = parcel.readString();
                String socketEndUrl = parcel.readString();
                String mirrorAccountKey = parcel.readString();
                String legoKey = parcel.readString();
                // This marker covers the model itself, and readJsel then reads its own marker for
                // the list, so the ints 1, 0 give a Jsel with a null list.
                Jsel jsel = parcel.readInt() == 0 ? null : readJsel(parcel);
                return new PddConfigModel(shareText, socketEndUrl, mirrorAccountKey, legoKey, jsel);
            }
            default:
                throw new IllegalStateException("No model for creator kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 2:
                return new Jl[size];
            case 3:
                return new Jsel[size];
            case 4:
                return new PddConfigModel[size];
            default:
                throw new IllegalStateException("No model for creator kind " + this.kind);
        }
    }
}
