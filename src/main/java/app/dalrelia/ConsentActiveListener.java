/*
 * Swipe listener for the consent fragment; action picks one of two behaviours. Action 0 branches
 * on the view model's bhe result: "1" gathers stored ids, coordinates and the test list and sends
 * a RETEST_FCHECK status; null or "4001" clears the stored session and launches
 * ConsentFragmentCoroutine 1; any other value launches coroutine 2. All three branches then call
 * updateViews(false). Any other action value closes the SDK and dismisses the host's consent
 * fragment.
 */
package app.dalrelia;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.gson.Gson;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import in.dortavel.diagno.core.partData.TestList;
import in.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel;
import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;
import in.dortavel.diagno.rest.jarvisapi.JarvisRepository;
import in.dortavel.diagno.rest.jarvisapi.enumclass.QCTXNSTATUS;
import in.dortavel.diagno.ui.base.swipebtn.OnActiveListener;

import devicereport.ActionFunction;

import app.listeners.DalreLiaCallback;

import java.util.List;

public final class ConsentActiveListener implements OnActiveListener {

    /**
     * 0 runs the result branch; any other value runs the close path.
     */
    public final int action;

    public final CshJarvisAgentConsentFragment fragment;

    public ConsentActiveListener(CshJarvisAgentConsentFragment cshJarvisAgentConsentFragment, int action) {
        this.action = action;
        this.fragment = cshJarvisAgentConsentFragment;
    }

    @Override
    public final void onActive() {
        switch (this.action) {
            case 0:
                CshJarvisAgentConsentFragment cshJarvisAgentConsentFragment = this.fragment;
                DalreLiaViewModel viewModel = cshJarvisAgentConsentFragment.getViewModel();
                // A null view model gives a null result, which takes the session-clearing branch.
                String bheResult = viewModel != null ? viewModel.getBheResult() : null;
                if ("1".equals(bheResult)) {
                    JarvisRepository.Companion companion = JarvisRepository.Companion;
                    Application application = cshJarvisAgentConsentFragment.requireActivity().getApplication();
                    // The transaction id comes from the repository companion and the PDD id from
                    // preferences; both are stored on the fragment before the status is sent.
                    cshJarvisAgentConsentFragment.txnId = companion.getTxnId(application);
                    cshJarvisAgentConsentFragment.pddTxnId2 = cshJarvisAgentConsentFragment.getPreferenceUtils().getString("pdd_transaction_id");
                    String string = cshJarvisAgentConsentFragment.getPreferenceUtils().getString("mobile_coordinates");
                    // Coordinates are null when the preference is absent.
                    CshJarvisAgentConsentFragment.MobileCoordinatesData mobileCoordinatesData = string != null
                            ? new Gson().fromJson(string, CshJarvisAgentConsentFragment.MobileCoordinatesData.class)
                            : null;
                    String fcheckTestList = cshJarvisAgentConsentFragment.getPreferenceUtils().getFcheckTestList();
                    // The stored test-list JSON is parsed as TestList, and its list goes to
                    // ActionFunction together with the coordinates.
                    List<String> testList = new Gson().fromJson(fcheckTestList, TestList.class).getTestList();
                    cshJarvisAgentConsentFragment.sendStatus(QCTXNSTATUS.RETEST_FCHECK.getValue(), new ActionFunction(cshJarvisAgentConsentFragment, testList, 13, mobileCoordinatesData));
                } else {
                    if (bheResult == null || bheResult.equals("4001")) {
                        // Forget the stored session before continuing
                        SharedPreferences.Editor edit = cshJarvisAgentConsentFragment.getPreferenceUtils().getPreferences().edit();
                        // Removes the stored PDD id and resets the offset to 0.
                        edit.putString("qc_pdd_id", null);
                        edit.putLong("offset", 0).apply();
                        edit.commit();
                        JarvisRepository.Companion companion2 = JarvisRepository.Companion;
                        Application application2 = cshJarvisAgentConsentFragment.requireActivity().getApplication();
                        // The transaction id and the IP address are also cleared.
                        companion2.setTxnId(application2, null);
                        cshJarvisAgentConsentFragment.getPreferenceUtils().setIpAddress(null);
                        LifecycleOwner viewLifecycleOwner = cshJarvisAgentConsentFragment.getViewLifecycleOwner();
                        // The coroutine runs in the view's lifecycle scope and is cancelled when
                        // the view is destroyed; getViewLifecycleOwner needs the view to exist.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentFragmentCoroutine(cshJarvisAgentConsentFragment, 1));
                    } else {
                        LifecycleOwner viewLifecycleOwner2 = cshJarvisAgentConsentFragment.getViewLifecycleOwner();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentFragmentCoroutine(cshJarvisAgentConsentFragment, 2));
                    }
                }
                // This runs after whichever branch was taken, without waiting for the launched
                // coroutine or the status call to finish.
                cshJarvisAgentConsentFragment.updateViews(false);
                return;
            default:
                CshJarvisAgentConsentFragment cshJarvisAgentConsentFragment2 = this.fragment;
                DalreLiaCallback resultHost = cshJarvisAgentConsentFragment2.getResultHost();
                // Without a result host nothing happens, not even onCloseSdk. The host must be a
                // DalreLiaViewHolder for the cast below.
                if (resultHost != null) {
                    DalreLiaViewModel viewModel2 = cshJarvisAgentConsentFragment2.getViewModel();
                    DalreLiaViewHolder dalreLiaViewHolder = (DalreLiaViewHolder) resultHost;
                    if (viewModel2 != null) {
                        viewModel2.onCloseSdk();
                    }
                    // Only the consent fragment held by the view holder is dismissed, after
                    // onCloseSdk.
                    DialogFragment dialogFragment = dalreLiaViewHolder.consentFragment;
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                        return;
                    }
                    return;
                }
                return;
        }
    }

}
