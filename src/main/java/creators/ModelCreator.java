/*
 * Rebuilds diagnostics models from a Parcel, where createFromParcel and newArray both switch on
 * the kind fixed at construction. A group reads its embedded tests with the same readTestModel
 * used for a lone test. A Parcel carries no field names, so the reads must follow the written
 * order exactly, and one extra or missing read shifts every later field.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import in.dortavel.diagno.core.data.models.ExtraDataModel;
import in.dortavel.diagno.core.data.models.GroupModel;
import in.dortavel.diagno.core.data.models.TestModel;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.ResultPendingReason;
import in.dortavel.diagno.core.eval.Condition;

import java.util.ArrayList;
import java.util.List;

/**
 * The Parcelable creators of the diagnostics models, one per kind: 1 GroupModel, 7 TestModel,
 * 9 ResultFailReason, 10 ResultPendingReason. Each reads the fields in the order the model's
 * writeToParcel writes them; a nullable field comes after an int marker, 0 for absent.
 */
public final class ModelCreator implements Parcelable.Creator {
    public final int kind;

    public ModelCreator(int kind) {
        this.kind = kind;
    }

    private static Condition readCondition(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Condition.CREATOR.createFromParcel(parcel);
    }

    private static TestModel readTestModel(Parcel parcel) {
        String id = parcel.readString();
        Condition condition = readCondition(parcel);
        int retryCount = parcel.readInt();
        String type = parcel.readString();
        // The marker int comes first, and the long is read only when the marker is nonzero, so
        // marker 0 gives null and the next int belongs to resultDelay.
        Long maxTime = parcel.readInt() == 0 ? null : parcel.readLong();
        Long resultDelay = parcel.readInt() == 0 ? null : parcel.readLong();
        ExtraDataModel extraData = parcel.readInt() == 0 ? null : ExtraDataModel.CREATOR.createFromParcel(parcel);
        return new TestModel(id, condition, retryCount, type, maxTime, resultDelay, extraData);
    }

    private static GroupModel readGroupModel(Parcel parcel) {
        String id = parcel.readString();
        Condition condition = readCondition(parcel);
        List<TestModel> tests = null;
        // A nonzero marker is followed by the size, and a size of 0 gives an empty list rather
        // than null.
        if (parcel.readInt() != 0) {
            int size = parcel.readInt();
            tests = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                tests.add(readTestModel(parcel));
            }
        }
        // Two ints are read: the presence marker, then the value, where any nonzero int means
        // true.
        Boolean parallel = parcel.readInt() == 0 ? null : parcel.readInt() != 0;
        return new GroupModel(id, condition, tests, parallel);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 1:
                return readGroupModel(parcel);
            case 7:
                return readTestModel(parcel);
            case 9:
                // Enums are sent by name, and a name the enum lacks makes valueOf throw
                // IllegalArgumentException.
                return ResultFailReason.valueOf(parcel.readString());
            case 10:
                return ResultPendingReason.valueOf(parcel.readString());
            default:
                // A kind outside the four above has no model, so both methods throw instead of
                // returning null.
                throw new IllegalStateException("No model for creator kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 1:
                return new GroupModel[size];
            case 7:
                return new TestModel[size];
            case 9:
                return new ResultFailReason[size];
            case 10:
                return new ResultPendingReason[size];
            default:
                throw new IllegalStateException("No model for creator kind " + this.kind);
        }
    }
}
