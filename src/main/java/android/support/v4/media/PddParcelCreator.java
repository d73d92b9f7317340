/*
 * Turns a Parcel back into a ScreenData or CaptureData object, choosing by the kind fixed at
 * construction, and makes typed arrays for that same kind; any other kind throws
 * IllegalStateException from both methods.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.pdd.common.ScreenData;
import in.dortavel.pdd.common.net.response.CaptureData;
import in.dortavel.pdd.common.remote.model.BoxControlData;

/**
 * R8-merged Parcelable creators, one per kind: 10 ScreenData, 29 CaptureData. Each reads back
 * what the model's writeToParcel wrote, in the same order.
 */
public final class PddParcelCreator implements Parcelable.Creator {
    /**
     * Picks the branch in both createFromParcel and newArray, so one instance serves exactly one
     * model type.
     */
    public final int kind;

    public PddParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 10:
                // ScreenData writes only a marker; its sizes and rect start empty again.
                parcel.readInt();
                return new ScreenData();
            case 29: {
                String key = parcel.readString();
                String hex = parcel.readString();
                // The time is read as an int between strings, so changing any field's type or
                // position shifts every read after it.
                int time = parcel.readInt();
                String groups = parcel.readString();
                String secondaryKey = parcel.readString();
                String platform = parcel.readString();
                String side = parcel.readString();
                String centerImageUrl = parcel.readString();
                String name = parcel.readString();
                String label = parcel.readString();
                // A zero int means no box control data was written; any other value means the
                // nested data follows and its own creator reads it.
                BoxControlData pbl = parcel.readInt() == 0 ? null : BoxControlData.CREATOR.createFromParcel(parcel);
                return new CaptureData(key, hex, time, groups, secondaryKey, platform, side, centerImageUrl, name, label, pbl);
            }
            default:
                throw new IllegalStateException("No creator of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 10:
                return new ScreenData[size];
            // For example, kind 29 with size 3 gives an empty CaptureData[3].
            case 29:
                return new CaptureData[size];
            default:
                throw new IllegalStateException("No creator of kind " + this.kind);
        }
    }
}
