/*
 * Reacts to each Resource emitted by the mobile-coordinates request and drives
 * CshJarvisAgentConsentFragment through its progress, retry, error and success paths. Loading
 * shows progress. Network errors rerun startTxnFlow while the fragment's retry count lasts, then
 * show an exit dialog; other errors show their message and post a delayed fragment action. Any
 * other status counts as success: the coordinates are saved to preferences, and the fragment shows
 * a QR code and then calls fetchTxnStatus.
 */
package in.dortavel.diagno.display.ui.tests.dalrelia;

import kotlin.Unit;

import com.google.gson.Gson;

import in.dortavel.diagno.core.partData.TestList;
import in.dortavel.diagno.display.ui.databinding.CshFragmentQcAutoCollectorBinding;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.jarvisapi.enumclass.JarvisErr;
import in.dortavel.diagno.rest.network.CshNetHelper;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import app.dalrelia.DelayedAction;

import app.qrcode.ConsentChoice;

public final class MobileCoordinatesCollector implements FlowCollector {
    public final CshJarvisAgentConsentFragment fragment;

    public MobileCoordinatesCollector(CshJarvisAgentConsentFragment cshJarvisAgentConsentFragment) {
        this.fragment = cshJarvisAgentConsentFragment;
    }

    @Override
    public final Object emit(Object any, Continuation continuation) {
        Resource resource = (Resource) any;
        CshJarvisAgentConsentFragment fragment = this.fragment;
        if (resource.getStatus() == Resource.Status.LOADING) {
            fragment.showProgress();
        } else if (resource.getStatus() == Resource.Status.ERROR) {
            fragment.dismissProgress();
            if (resource.getErrorResponse() instanceof in.dortavel.diagno.rest.Error.NetworkError) {
                // The count drops after each retry: starting at 2, two network errors each restart
                // the flow and the third shows the exit dialog.
                if (fragment.maxNtpRetries > 0) {
                    fragment.startTxnFlow();
                    fragment.maxNtpRetries--;
                } else {
                    fragment.showExitDialog(CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse()), ConsentChoice.GET_COORDINATES);
                }
            } else {
                CshFragmentQcAutoCollectorBinding binding = fragment.binding;
                if (binding == null) {
                    // An error that arrives before binding is set throws
                    // UninitializedPropertyAccessException instead of showing the message.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.timeError.setText(CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse()));
                // The fragment action runs 50 ms later on fragment.handler, after the error text
                // has been set.
                fragment.handler.postDelayed(new DelayedAction(fragment, 11), 50L);
            }
        } else {
            fragment.dismissProgress();
            Map map = (Map) resource.getData();
            // Success with null data does nothing beyond hiding progress.
            if (map != null) {
                // A missing key, a value that is not a map and an empty map all end in the same
                // FETCH_MOBILE_COORDINATES error.
                if (map.containsKey("coordinates")) {
                    Object coordinates = map.get("coordinates");
                    Map coordinatesMap = coordinates instanceof Map ? (Map) coordinates : (Map) null;
                    if (coordinatesMap == null || coordinatesMap.isEmpty()) {
                        fragment.showError(JarvisErr.FETCH_MOBILE_COORDINATES.getId());
                    } else {
                        CshJarvisAgentConsentFragment.MobileCoordinatesData mobileCoordinatesData = new CshJarvisAgentConsentFragment.MobileCoordinatesData(coordinatesMap);
                        String json = new Gson().toJson(mobileCoordinatesData);
                        // SharedPreferences.apply updates the in-memory value at once and writes
                        // to disk in the background.
                        fragment.getPreferenceUtils().getPreferences().edit().putString("mobile_coordinates", json).apply();
                        String string2 = fragment.getPreferenceUtils().getFcheckTestList();
                        // The test list is read back as stored JSON from getFcheckTestList and
                        // parsed with Gson.
                        TestList testList = (TestList) new Gson().fromJson(string2, TestList.class);
                        List<String> testList2 = testList.getTestList();
                        String pddTxnId = fragment.pddTxnId2;
                        // Both transaction ids must be set before a successful result arrives;
                        // checkNotNull throws a NullPointerException otherwise.
                        Intrinsics.checkNotNull(pddTxnId);
                        String str = fragment.txnId;
                        Intrinsics.checkNotNull(str);
                        fragment.showQrCode(str, testList2, pddTxnId, mobileCoordinatesData);
                        // fetchTxnStatus is called only after the QR code has been shown.
                        fragment.fetchTxnStatus();
                    }
                } else {
                    fragment.showError(JarvisErr.FETCH_MOBILE_COORDINATES.getId());
                }
            }
        }
        // emit returns Unit directly and never suspends, so each emission is handled to the end on
        // the collecting coroutine.
        return Unit.INSTANCE;
    }
}
