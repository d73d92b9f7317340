/*
 * Models a group of tests: a mutable id, an optional Condition, a mutable optional list of
 * TestModel and an optional parallel-execution flag. It implements DiagnoModel and writes itself
 * to an Android Parcel, while CREATOR, built as ModelCreator(1), does the reverse, so the write
 * order here and that read order must agree.
 */
package in.dortavel.diagno.core.data.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import util.FragmentUtilsKt;

import com.bumptech.glide.f_2;

import creators.ModelCreator;

import in.dortavel.diagno.core.eval.Condition;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class GroupModel implements DiagnoModel, Parcelable {
    @NotNull
    public static final Parcelable.Creator<GroupModel> CREATOR = new ModelCreator(1);

    @Nullable
    private final Condition condition;
    @Nullable
    private final Boolean isParallelExecution;
    @NotNull
    private String id;
    @Nullable
    private List<TestModel> testList;

    /**
     * Only id is null-checked; Intrinsics throws a NullPointerException for a null id. The list is
     * stored as given.
     */
    public GroupModel(@NotNull String id, @Nullable Condition condition, @Nullable List<TestModel> list, @Nullable Boolean bool) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.condition = condition;
        this.testList = list;
        this.isParallelExecution = bool;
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

    @Override
    @NotNull
    public String getId() {
        return this.id;
    }

    @Nullable
    public final List<TestModel> getTestList() {
        return this.testList;
    }

    @Nullable
    public final Boolean isParallelExecution() {
        return this.isParallelExecution;
    }

    @Override
    public void setId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.id = str;
    }

    public final void setTestList(@Nullable List<TestModel> list) {
        this.testList = list;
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
        List<TestModel> list = this.testList;
        if (list == null) {
            out.writeInt(0);
        } else {
            // A present list is passed to iterateList together with the parcel and the value 1,
            // and each TestModel the iterator yields is then written in order.
            Iterator iterator = FragmentUtilsKt.iterateList(out, 1, list);
            while (iterator.hasNext()) {
                ((TestModel) iterator.next()).writeToParcel(out, i);
            }
        }
        Boolean bool = this.isParallelExecution;
        if (bool == null) {
            out.writeInt(0);
        } else {
            f_2.writeNullableBoolean(out, bool);
        }
    }

    /**
     * Kotlin default-argument constructor: bit 4 of i replaces list with null and bit 8 replaces
     * bool with null, so i = 12 gives a group with no tests and no flag, whatever was passed.
     */
    public GroupModel(String str, Condition condition, List list, Boolean bool, int i, DefaultConstructorMarker marker) {
        this(str, condition, (i & 4) != 0 ? null : list, (i & 8) != 0 ? null : bool);
    }
}
