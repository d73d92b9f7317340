/*
 * A one-argument callback acting on a single group fragment, with its behaviour chosen by an id
 * set at construction. Id 0 runs the fragment's superclass pause step. Id 1 scrolls the test list
 * to the position passed in as an Integer. Any other id closes the group flow: it hides the group
 * controls, tells the SDK result callback that the SDK closed, then leaves the screen. Every
 * branch returns Unit, as the Kotlin function type expects.
 */
package app.diagno.group;

import kotlin.Unit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import in.dortavel.diagno.core.callback.CompressedDiagnoCallback;
import in.dortavel.diagno.diagno.builder.CompressedDiagnoSdkManager;
import in.dortavel.diagno.diagno.groups.GroupFragment;
import in.dortavel.diagno.ui.base.databinding.CshFragmentGroupTestBinding;
import in.dortavel.diagno.ui.base.fragments.BundleConstants;

import kotlin.jvm.functions.Function1;

public final class GroupResultCallback implements Function1 {

    public final int id;
    public final GroupFragment fragment;

    public GroupResultCallback(GroupFragment groupFragment, int i) {
        this.id = i;
        this.fragment = groupFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                this.fragment.invokeSuperOnPause();
                return Unit.INSTANCE;
            case 1:
                // Unboxing throws NullPointerException on a null argument and ClassCastException
                // on a non-Integer.
                int position = (Integer) obj;
                CshFragmentGroupTestBinding cshFragmentGroupTestBinding = this.fragment.binding;
                cshFragmentGroupTestBinding.recyclerView.scrollToPosition(position);
                return Unit.INSTANCE;
            default:
                GroupFragment groupFragment = this.fragment;
                // Cleared first, so the controls are already hidden when the close notification
                // and the navigation below run.
                groupFragment.showGroupControls = false;
                CompressedDiagnoCallback resultCallback = CompressedDiagnoSdkManager.Companion.getResultCallback$diagno_release();
                if (resultCallback != null) {
                    resultCallback.onCdpSdkClosed();
                }
                // On a retest screen, one entry is popped from the parent fragment's manager back
                // stack and the activity stays; a null parent or manager means nothing is popped.
                // Otherwise the activity handles a back press.
                if (BundleConstants.INSTANCE.isRetestScreen(groupFragment.getArguments())) {
                    Fragment parentFragment = groupFragment.getParentFragment();
                    if (parentFragment != null) {
                        FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
                        if (parentFragmentManager != null) {
                            parentFragmentManager.popBackStack();
                        }
                    }
                } else {
                    groupFragment.requireActivity().onBackPressed();
                }
                return Unit.INSTANCE;
        }
    }
}
