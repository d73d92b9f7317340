/*
 * Deferred action for the consent fragment with two behaviours chosen by action. Action 0 closes
 * the SDK and dismisses the host's consent fragment, returning null when there is no result host
 * and Unit otherwise. Any other value checks the battery against a minimum and either shows the
 * low-battery dialog or enables the swipe button, always returning Unit.
 */
package app.dalrelia;

import androidx.fragment.app.DialogFragment;

import in.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel;
import in.dortavel.diagno.display.ui.databinding.CshFragmentQcAutoCollectorBinding;
import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.listeners.DalreLiaCallback;

public final class ConsentSwipeAction implements Function0 {

    public final int action;

    public final CshJarvisAgentConsentFragment fragment;

    public ConsentSwipeAction(CshJarvisAgentConsentFragment cshJarvisAgentConsentFragment, int action) {
        this.action = action;
        this.fragment = cshJarvisAgentConsentFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                CshJarvisAgentConsentFragment cshJarvisAgentConsentFragment = this.fragment;
                DalreLiaCallback resultHost = cshJarvisAgentConsentFragment.getResultHost();
                // Null instead of Unit tells the caller that nothing was done.
                if (resultHost == null) {
                    return null;
                }
                DalreLiaViewModel viewModel = cshJarvisAgentConsentFragment.getViewModel();
                // The host must be a DalreLiaViewHolder, or this cast throws ClassCastException.
                DalreLiaViewHolder dalreLiaViewHolder = (DalreLiaViewHolder) resultHost;
                if (viewModel != null) {
                    viewModel.onCloseSdk();
                }
                DialogFragment dialogFragment = dalreLiaViewHolder.consentFragment;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                return Unit.INSTANCE;
            default:
                CshJarvisAgentConsentFragment cshJarvisAgentConsentFragment2 = this.fragment;
                int batteryPercent = cshJarvisAgentConsentFragment2.getBatteryPercent();
                DalreLiaViewModel viewModel2 = cshJarvisAgentConsentFragment2.getViewModel();
                // The view model's minimum is used when it is present, else the fragment's own.
                // The comparison is strict: with a minimum of 20, 19 shows the dialog and 20
                // enables the button.
                if (batteryPercent < (viewModel2 != null ? viewModel2.getMinBatteryLevel() : cshJarvisAgentConsentFragment2.getMinBatteryLevel())) {
                    cshJarvisAgentConsentFragment2.showBatteryLowDialog();
                } else {
                    CshFragmentQcAutoCollectorBinding binding = cshJarvisAgentConsentFragment2.binding;
                    // binding is read directly, so the view must still exist here.
                    binding.swipeBtn.setEnabled(true);
                }
                return Unit.INSTANCE;
        }
    }

}
