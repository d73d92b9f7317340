/*
 * A zero-argument function with three behaviours for one group fragment, selected by id. Id 0
 * obtains the GroupViewModel from a ViewModelProvider scoped to that fragment, so repeated calls
 * share one instance. Ids 1 and 2 both mark the dialog as no longer shown, then resume or stop the
 * group view model.
 */
package app.diagno.group;

import app.diagno.actions.FunctionDispatcher;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.diagno.groups.GroupFragment;
import in.dortavel.diagno.diagno.groups.GroupViewModel;

import kotlin.jvm.functions.Function0;

public final class GroupViewModelProvider implements Function0 {

    public final int id;
    public final GroupFragment fragment;

    public GroupViewModelProvider(GroupFragment groupFragment, int i) {
        this.id = i;
        this.fragment = groupFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return (GroupViewModel) new ViewModelProvider(this.fragment).get(GroupViewModel.class);
            case 1:
                GroupFragment groupFragment = this.fragment;
                groupFragment.dialogShown = false;
                groupFragment.getGroupViewModel().onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                return Unit.INSTANCE;
            default:
                GroupFragment groupFragment2 = this.fragment;
                groupFragment2.dialogShown = false;
                // The stop passes Boolean.FALSE and a GroupResultCallback with id 2. When the view
                // model invokes that callback, the fragment takes its close branch: hide the
                // controls, notify the SDK, navigate back.
                groupFragment2.getGroupViewModel().onStop(DiagnoState.Stopped.INSTANCE, Boolean.FALSE, new GroupResultCallback(groupFragment2, 2));
                return Unit.INSTANCE;
        }
    }
}
