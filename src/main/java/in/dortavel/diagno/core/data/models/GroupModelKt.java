package in.dortavel.diagno.core.data.models;

import runtime.ParamChecks;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

public final class GroupModelKt {
    @Keep
    @NotNull
    public static final GroupModel clone(@NotNull GroupModel groupModel) {
        ParamChecks.checkParameter(groupModel, "<this>");
        return new GroupModel(groupModel.getId(), groupModel.getCondition(), groupModel.getTestList(), groupModel.isParallelExecution());
    }
}
