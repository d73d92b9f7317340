/*
 * Routes a click to one of two actions on a group fragment, chosen by the id fixed when the
 * listener is built. Id 0 passes the fragment's current group UI model to the group-complete
 * listener that the manual view model holds. Any other id calls skipAll on the group view model
 * bound to the fragment's layout.
 */
package app.diagno.group;

import android.view.View;

import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;
import in.dortavel.diagno.diagno.groups.GroupFragment;
import in.dortavel.diagno.diagno.viewmodel.ManualViewModel;
import in.dortavel.diagno.ui.base.databinding.CshFragmentGroupTestBinding;
import in.dortavel.diagno.ui.base.fragments.GroupCompleteListener;

public final class GroupClickListener implements View.OnClickListener {
    /**
     * Never changes after construction, so one listener always takes the same branch: 0 for next,
     * any other value for skip-all.
     */
    public final int id;
    public final GroupFragment fragment;

    public GroupClickListener(GroupFragment groupFragment, int i) {
        this.id = i;
        this.fragment = groupFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                GroupFragment groupFragment = this.fragment;
                GroupCompleteListener groupCompleteListener = ((ManualViewModel) groupFragment.manualViewModel.getValue())
                        .getGroupCompleteListener$diagno_release();
                // If the manual view model has no listener set, the click does nothing.
                if (groupCompleteListener != null) {
                    groupCompleteListener.onNextClicked(groupFragment.groupUiModel);
                }
                return;
            default:
                CshFragmentGroupTestBinding cshFragmentGroupTestBinding = this.fragment.binding;
                BaseGroupViewModel groupModel = cshFragmentGroupTestBinding.getGroupModel();
                // If the layout has no group model bound, the click is ignored.
                if (groupModel != null) {
                    groupModel.skipAll();
                    return;
                }
                return;
        }
    }
}
