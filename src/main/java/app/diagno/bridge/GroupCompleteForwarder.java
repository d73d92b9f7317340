/*
 * Passes group-completion events from group screens on, according to kind. Kind 0 moves an
 * AutomaticGroupFragment on to its next group. Any other kind marks a GroupFragment's group
 * complete and passes both events to the listener held by its ManualViewModel.
 */
package app.diagno.bridge;

import app.diagno.fragments2.AutomaticGroupFragment;
import in.dortavel.diagno.diagno.groups.GroupFragment;
import in.dortavel.diagno.diagno.viewmodel.ManualViewModel;
import in.dortavel.diagno.ui.base.fragments.BaseFragment;
import in.dortavel.diagno.ui.base.fragments.GroupCompleteListener;
import in.dortavel.diagno.ui.base.models.GroupUIModel;

public final class GroupCompleteForwarder implements GroupCompleteListener {

    /**
     * Must agree with the fragment's runtime type: 0 needs an AutomaticGroupFragment and anything
     * else a GroupFragment, or the casts throw ClassCastException.
     */
    public final int kind;
    public final BaseFragment fragment;

    public GroupCompleteForwarder(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onComplete(boolean alldone, GroupUIModel ui) {
        switch (kind) {
            case 0: {
                AutomaticGroupFragment host = (AutomaticGroupFragment) fragment;
                // The index grows before the start call, so with currentIndex 2 the group started
                // is the one at 3.
                host.currentIndex++;
                host.startGroupAt(host.currentIndex);
                break;
            }
            default: {
                GroupFragment host = (GroupFragment) fragment;
                // The completed flag is set before forwarding, so the listener downstream already
                // sees the group as done.
                host.getGroupViewModel().setAllCompleted(true);
                GroupCompleteListener forward = ((ManualViewModel) host.manualViewModel
                        .getValue()).getGroupCompleteListener$diagno_release();
                // The listener is read again on each event and may be unset, in which case the
                // event goes no further.
                if (forward != null) {
                    forward.onComplete(alldone, ui);
                }
                break;
            }
        }
    }

    @Override
    public void onNextClicked(GroupUIModel ui) {
        switch (kind) {
            // Next clicks are ignored for kind 0, whose sequence advances only through onComplete.
            case 0:
                break;
            default: {
                GroupFragment host = (GroupFragment) fragment;
                GroupCompleteListener forward = ((ManualViewModel) host.manualViewModel
                        .getValue()).getGroupCompleteListener$diagno_release();
                if (forward != null) {
                    forward.onNextClicked(ui);
                }
                break;
            }
        }
    }

    private void onModelReceived(GroupUIModel ui) {
    }
}
