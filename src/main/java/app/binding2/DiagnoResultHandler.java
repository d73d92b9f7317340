/*
 * Handles two-argument callbacks, with the body picked by variant. Variant 0 receives a
 * source-lock check result for DiagnoIntegrationFragment, and the other two receive permission
 * results for the camera-flash and vibration tests. The lock branch stores the lock state in
 * preferences and then either shows a lock dialog or starts diagnosis. The permission branches
 * either queue the test as a popup on the test list fragment, or report an initialization failure
 * and tear down the test's hardware holder.
 */
package app.binding2;

import android.content.res.Resources;

import testing.TestCallbacks;
import app.camera.CameraSession;
import app.diagno.camera.PopupCallback;
import app.diagno.camera.ResultResumer;
import app.diagno.fragments2.TestListFragment;
import app.dispatch.MultiDispatchFunction;
import app.flow.TestSessionState;
import popups.PopupRequest;
import app.scan.ScanHandler;

import diagnostics2.DiagnoTestInfo;

import in.dortavel.diagno.core.callback.ExchangeSetup;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;

import kotlin.Unit;
import in.dortavel.cec.app.R;

public final class DiagnoResultHandler implements kotlin.jvm.functions.Function2 {

    // Selects which callback body invoke() runs.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments go to first, second and third in order; note that the variant is the third
     * constructor parameter. Each branch casts the fields to its own types.
     */
    public DiagnoResultHandler(Object obj, Object obj2, int i, Object obj3) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        String fallbackMessage = null;
        switch (this.variant) {
            case 0:
                DiagnoIntegrationFragment fragment = (DiagnoIntegrationFragment) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                // obj says whether the journey must stop, and obj2 is the message to show, which
                // may be null.
                boolean shouldBlockJourney = ((Boolean) obj).booleanValue();
                String message = (String) obj2;
                DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                if (shouldBlockJourney) {
                    CshLogger.INSTANCE.d("LockType", "[Lock #5] checkSourceLockSequentially: Source Lock blocking journey, message: " + message);
                    // The raw message, including null, is saved before the fallback below replaces
                    // it, so preferences may hold null while the dialog shows text.
                    fragment.getPreferenceUtils().setSourceLock(true);
                    fragment.getPreferenceUtils().setSourceLockMsg(message);
                    // A null message falls back to the localized diagno_result_fallback string, or
                    // to an empty string when no localized Resources are available.
                    if (message == null) {
                        Resources resources = fragment.getLocalizedResources();
                        if (resources != null) {
                            fallbackMessage = resources.getString(R.string.diagno_result_fallback);
                        }
                        if (fallbackMessage == null) {
                            message = "";
                        } else {
                            message = fallbackMessage;
                        }
                    }
                    fragment.showLockDialog("slt", message);
                } else {
                    CshLogger.INSTANCE.d("LockType", "[Lock #5] checkSourceLockSequentially: ALL LOCKS PASSED - starting diagnosis");
                    // Passing clears both stored lock values and hides progress, which the
                    // blocking path does not do. Diagnosis starts only if exchangeSetup was set
                    // earlier; otherwise the branch ends with nothing started.
                    fragment.getPreferenceUtils().setSourceLock(false);
                    fragment.getPreferenceUtils().setSourceLockMsg(null);
                    fragment.hideProgress();
                    ExchangeSetup exchangeSetup = fragment.exchangeSetup;
                    if (exchangeSetup != null) {
                        fragment.startDiagnosis(exchangeSetup, str, str2);
                    }
                }
                return unit;
            case 1:
                TestSessionState session = (TestSessionState) this.first;
                DiagnoTestInfo diagnoTestInfoReq = (DiagnoTestInfo) this.second;
                kotlin.jvm.functions.Function1 onComplete = (kotlin.jvm.functions.Function1) this.third;
                boolean permissionGranted = ((Boolean) obj).booleanValue();
                Exception exc = (Exception) obj2;
                // On grant, the test is queued as a popup on the session's fragment, which must be
                // a TestListFragment for the cast to hold. Completion goes through a
                // MultiDispatchFunction built with the session and onComplete.
                if (permissionGranted) {
                    PopupCallback popupCallback = (PopupCallback) session.fragment;
                    PopupRequest popupRequest = new PopupRequest(diagnoTestInfoReq, null, 14);
                    MultiDispatchFunction onComplete2 = new MultiDispatchFunction(10, session, onComplete);
                    TestListFragment testListFragment = (TestListFragment) popupCallback;
                    testListFragment.enqueueTest(popupRequest, (kotlin.jvm.functions.Function1) onComplete2);
                } else {
                    // On refusal, the caller first receives a FAIL result with
                    // INITIALIZATION_ERROR for the camera_flash test. The camera session is then
                    // released, reset and detached from the session.
                    onComplete.invoke(new DiagnoseResult("camera_flash", "fl_b", new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR), null, null, false, 56, null));
                    CameraSession cameraSession = (CameraSession) session.cameraSession;
                    if (cameraSession != null) {
                        cameraSession.release();
                        cameraSession.active = false;
                        cameraSession.surface = null;
                    }
                    session.cameraSession = null;
                }
                return unit;
            default:
                TestCallbacks callbacks = (TestCallbacks) this.first;
                DiagnoTestInfo diagnoTestInfoReq2 = (DiagnoTestInfo) this.second;
                ResultResumer onComplete22 = (ResultResumer) this.third;
                boolean granted = ((Boolean) obj).booleanValue();
                Exception exc2 = (Exception) obj2;
                // Same pattern as variant 1, but for the vibration test; here callbacks.host must
                // be a TestListFragment.
                if (granted) {
                    PopupCallback popupCallback2 = (PopupCallback) callbacks.host;
                    PopupRequest popupRequest2 = new PopupRequest(diagnoTestInfoReq2, null, 14);
                    MultiDispatchFunction onComplete3 = new MultiDispatchFunction(11, callbacks, onComplete22);
                    TestListFragment testListFragment2 = (TestListFragment) popupCallback2;
                    testListFragment2.enqueueTest(popupRequest2, (kotlin.jvm.functions.Function1) onComplete3);
                } else {
                    // A refusal reports a vibration FAIL with INITIALIZATION_ERROR before stopping
                    // the vibration and detaching the controller from callbacks.
                    onComplete22.invoke(new DiagnoseResult("vibration", "vib", new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR), null, null, false, 56, null));
                    ScanHandler scanHandler = (ScanHandler) callbacks.vibrationController;
                    if (scanHandler != null) {
                        scanHandler.stopVibration();
                        scanHandler.closed = false;
                    }
                    callbacks.vibrationController = null;
                }
                return unit;
        }
    }
}
