/*
 * Adds a clone helper that builds a new GroupModel from an existing group's four values.
 */
package in.dortavel.diagno.core.data.models;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

public final class GroupModelKt {
    @Keep
    @NotNull
    public static final GroupModel clone(@NotNull GroupModel groupModel) {
        Intrinsics.checkNotNullParameter(groupModel, "<this>");
        // This is a shallow copy: both groups hold the same list and Condition objects, so changes
        // inside the list show in both.
        return new GroupModel(groupModel.getId(), groupModel.getCondition(), groupModel.getTestList(), groupModel.isParallelExecution());
    }
}
