/*
 * Holds the preview of one test group. loadList copies a BaseGroupViewModel's test list, a title
 * and a skip-all flag into fields, and keeps the group model so skipAllTest can forward to its
 * skipAll. onStart gives the base class a callback that onEvent builds from the caller's onChange,
 * and onComplete stops the run in the Completed state. The static onStartLambda clears isStarted
 * on the instance it is given; setStarted is the other way to change that flag.
 */
package in.dortavel.diagno.core.viewmodels;

import alerts.AlertActionLambda;

import app.diagno.actions.FunctionDispatcher;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.types.DiagnoState;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupPreviewViewModel extends BaseTestViewModel {

    @Nullable
    private BaseGroupViewModel baseGroupModel;
    @Nullable
    private String groupTitle;
    private boolean isSkipAll;
    private boolean isStarted;

    /**
     * Starts as Kotlin's shared empty list, so getTestList returns a non-null list even before
     * loadList runs.
     */
    @NotNull
    private List<? extends BaseTestViewModel> testList = EmptyList.INSTANCE;

    public GroupPreviewViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
        super(application, saveState);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(saveState, "saveState");
    }

    /**
     * Ignores its argument and does nothing but return Unit.
     */
    private static final Unit onCompleteLambda(Boolean it) {
        return Unit.INSTANCE;
    }

    /**
     * Acts on the instance passed in rather than on this, which is why it can be static and
     * reached through callOnStartLambda.
     */
    private static final Unit onStartLambda(GroupPreviewViewModel groupPreviewViewModel) {
        groupPreviewViewModel.isStarted = false;
        return Unit.INSTANCE;
    }

    // Static entry points for the callback lambdas.
    public static Unit callOnCompleteLambda(Boolean it) {
        return onCompleteLambda(it);
    }

    public static Unit callOnStartLambda(GroupPreviewViewModel groupPreviewViewModel) {
        return onStartLambda(groupPreviewViewModel);
    }

    @Nullable
    public final BaseGroupViewModel getBaseGroupModel() {
        return this.baseGroupModel;
    }

    @Nullable
    public final String getGroupTitle() {
        return this.groupTitle;
    }

    @Override
    @NotNull
    public String getResultKey() {
        return getId();
    }

    @NotNull
    public final List<BaseTestViewModel> getTestList() {
        // The unchecked cast only changes the static type from the wildcard list; the same list
        // object held in the field is returned.
        return (List) this.testList;
    }

    public final boolean isSkipAll() {
        return this.isSkipAll;
    }

    public final boolean isStarted() {
        return this.isStarted;
    }

    /**
     * A null groupModel makes Intrinsics throw before any field changes; groupTitle may be null.
     */
    public final void loadList(@Nullable String groupTitle, boolean isSkipAll, @NotNull BaseGroupViewModel groupModel) {
        Intrinsics.checkNotNullParameter(groupModel, "groupModel");
        this.testList = groupModel.getTestViewModels();
        this.groupTitle = groupTitle;
        this.isSkipAll = isSkipAll;
        this.baseGroupModel = groupModel;
    }

    public final void onComplete() {
        onStop(DiagnoState.Completed.INSTANCE, Boolean.FALSE, new FunctionDispatcher(16));
    }

    @Override
    public void onStart(@NotNull DiagnoState state, @NotNull Function1 onChange) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onChange, "onChange");

        // The base class receives the wrapped callback produced by onEvent, not onChange itself.
        super.onStart(state, onEvent(onChange, new AlertActionLambda(3, this)));
    }

    public final void setBaseGroupModel(@Nullable BaseGroupViewModel baseGroupModel) {
        this.baseGroupModel = baseGroupModel;
    }

    public final void setGroupTitle(@Nullable String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public final void setSkipAll(boolean isSkipAll) {
        this.isSkipAll = isSkipAll;
    }

    public final void setStarted(boolean isStarted) {
        this.isStarted = isStarted;
    }

    public final void setTestList(@NotNull List<? extends BaseTestViewModel> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.testList = list;
    }

    public final void skipAllTest() {
        // Does nothing until loadList or setBaseGroupModel has supplied a model.
        BaseGroupViewModel baseGroupViewModel = this.baseGroupModel;
        if (baseGroupViewModel != null) {
            baseGroupViewModel.skipAll();
        }
    }
}
