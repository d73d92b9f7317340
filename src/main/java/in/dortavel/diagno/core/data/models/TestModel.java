/*
 * Models one diagnostic test: a non-null id, an optional Condition, a retry count, an optional
 * type, optional maxTimeInMilles and resultDelayInMilles longs, and an optional ExtraDataModel,
 * all changeable through setters. It implements DiagnoModel and writes itself to an Android
 * Parcel, while CREATOR, built as ModelCreator(7), reads it back, so both sides must keep the same
 * field order.
 */
package in.dortavel.diagno.core.data.models;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import creators.ModelCreator;

import in.dortavel.diagno.core.eval.Condition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class TestModel implements DiagnoModel, Parcelable {
    @NotNull
    public static final Parcelable.Creator<TestModel> CREATOR = new ModelCreator(7);

    @Nullable
    private Condition condition;
    @Nullable
    private ExtraDataModel extraData;
    @NotNull
    private String id;
    @Nullable
    private Long maxTimeInMilles;
    @Nullable
    private Long resultDelayInMilles;
    /**
     * A primitive int, so unlike the Long fields it has no null state and is parcelled without a
     * presence marker.
     */
    private int retryCount;
    @Nullable
    private String type;

    /**
     * Only id is null-checked; Intrinsics throws a NullPointerException for a null id. Every other
     * argument is stored as given.
     */
    public TestModel(@NotNull String id, @Nullable Condition condition, int retryCount, @Nullable String type, @Nullable Long maxTimeInMilles, @Nullable Long resultDelayInMilles, @Nullable ExtraDataModel extraDataModel) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.condition = condition;
        this.retryCount = retryCount;
        this.type = type;
        this.maxTimeInMilles = maxTimeInMilles;
        this.resultDelayInMilles = resultDelayInMilles;
        this.extraData = extraDataModel;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public Condition getCondition() {
        return this.condition;
    }

    @Nullable
    public final ExtraDataModel getExtraData() {
        return this.extraData;
    }

    @Override
    @NotNull
    public String getId() {
        return this.id;
    }

    @Nullable
    public final Long getMaxTimeInMilles() {
        return this.maxTimeInMilles;
    }

    @Nullable
    public final Long getResultDelayInMilles() {
        return this.resultDelayInMilles;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public void setCondition(@Nullable Condition condition) {
        this.condition = condition;
    }

    public final void setExtraData(@Nullable ExtraDataModel extraDataModel) {
        this.extraData = extraDataModel;
    }

    @Override
    public void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setMaxTimeInMilles(@Nullable Long maxTimeInMilles) {
        this.maxTimeInMilles = maxTimeInMilles;
    }

    public final void setResultDelayInMilles(@Nullable Long resultDelayInMilles) {
        this.resultDelayInMilles = resultDelayInMilles;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "dest");
        out.writeString(this.id);
        Condition condition = this.condition;
        if (condition == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            condition.writeToParcel(out, i);
        }
        out.writeInt(this.retryCount);
        // type goes straight to writeString with no marker, because Parcel.writeString records
        // null itself.
        out.writeString(this.type);
        Long maxTimeInMilles = this.maxTimeInMilles;
        if (maxTimeInMilles == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(maxTimeInMilles.longValue());
        }
        // For example, a null maxTimeInMilles and a resultDelayInMilles of 500 write int 0, then
        // int 1 and long 500.
        Long resultDelayInMilles = this.resultDelayInMilles;
        if (resultDelayInMilles == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(resultDelayInMilles.longValue());
        }
        ExtraDataModel extraDataModel = this.extraData;
        if (extraDataModel == null) {
            out.writeInt(0);
            // extraData is the last field, so a null one ends the write right after its 0 marker.
            return;
        }
        out.writeInt(1);
        extraDataModel.writeToParcel(out, i);
    }
}
