/*
 * Adds a clone extension that builds a new GroupUIModel from an existing one's getters.
 */
package in.dortavel.diagno.ui.base.models;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

public final class GroupUIModelKt {
    @Keep
    @NotNull
    public static final GroupUIModel clone(@NotNull GroupUIModel groupUIModel) {
        Intrinsics.checkNotNullParameter(groupUIModel, "<this>");
        // Only the outer object is new; the test list, event list and theme object are passed by
        // reference and shared with the source.
        return new GroupUIModel(groupUIModel.getId(), groupUIModel.getTitle(), groupUIModel.getSubTitle(), groupUIModel.getPriority(), groupUIModel.getThemeConfig(), groupUIModel.getEventActionList(), groupUIModel.isAutoNext(), groupUIModel.getTestList());
    }
}
