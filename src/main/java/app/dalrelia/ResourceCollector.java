/*
 * Collects Resource emissions from a flow and routes them by branch to one of three screens, with
 * state cast to that screen's type. Branch 0 drives a BlinkDialogFragment's status polling and
 * colour rendering, branch 1 runs a TestSessionState callback on success, and every other value
 * drives the MultitouchFragment's swipe, drag and test-end steps. LOADING is ignored in all three,
 * and each non-final outcome schedules the next poll on a handler.
 */
package app.dalrelia;

import android.graphics.Color;

import kotlin.jvm.functions.Function0;
import app.layout2.SendBoxStatus;
import app.calibration.multitouch.BoxRefreshRunnable;
import app.calibration.multitouch.MultitouchFragment;
import app.flow.TestSessionState;
import app.capture3.TaskRunnable;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import in.dortavel.diagno.display.tests.multitouch.CalibrationTestListener;
import in.dortavel.diagno.display.ui.databinding.CshFragmentBoxMultitouchBinding;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.api.BoxEventData;
import in.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS;
import in.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResourceCollector implements FlowCollector {
    public final int branch;
    /**
     * Its type depends on branch: BlinkDialogFragment for 0, TestSessionState for 1, and
     * MultitouchFragment otherwise.
     */
    public final Object state;

    public ResourceCollector(int i, Object state) {
        this.branch = i;
        this.state = state;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.branch;
        String str = null;
        Object obj2 = this.state;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                Resource resource = (Resource) obj;
                BlinkDialogFragment blinkDialogFragment = (BlinkDialogFragment) obj2;
                if (resource.getStatus() != Resource.Status.LOADING) {
                    if (resource.getStatus() == Resource.Status.ERROR) {
                        // Poll failed — retry after 2 seconds, up to 5 times
                        int i2 = blinkDialogFragment.poll;
                        // poll counts consecutive errors. From 0, errors one to five each raise it
                        // and retry, and the sixth posts StatusRunnable 2 after 500 ms. The count
                        // is not reset here; only a successful poll sets it back to 0.
                        if (i2 >= 5) {
                            android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                            handler.postDelayed(new app.dalrelia.StatusRunnable(blinkDialogFragment, 2), 500L);
                        } else {
                            blinkDialogFragment.poll = i2 + 1;
                            android.os.Handler handler2 = new android.os.Handler(android.os.Looper.getMainLooper());
                            handler2.postDelayed(new app.dalrelia.StatusRunnable(blinkDialogFragment, 1), 2000L);
                        }
                    } else {
                        // Poll succeeded — reset counter and check for render_color data
                        blinkDialogFragment.poll = 0;
                        android.os.Handler handler3 = blinkDialogFragment.mainHandler;
                        TxnStatusResponse txnStatusResponse = (TxnStatusResponse) resource.getData();
                        // Only a response whose eventKey equals the dialog's expected status id is
                        // inspected further. Any other response falls through to the 2-second
                        // repoll.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(txnStatusResponse != null ? txnStatusResponse.getEventKey() : null, blinkDialogFragment.getExpectedStatus().getId())) {
                            TxnStatusResponse txnStatusResponse2 = (TxnStatusResponse) resource.getData();
                            String subEventKey = txnStatusResponse2 != null ? txnStatusResponse2.getSubEventKey() : null;
                            if (kotlin.jvm.internal.Intrinsics.areEqual(subEventKey, "render_color")) {
                                // render_color → show the hex_code from the extra data
                                TxnStatusResponse txnStatusResponse3 = (TxnStatusResponse) resource.getData();
                                if (txnStatusResponse3 != null) {
                                    Map<String, Object> extraData = txnStatusResponse3.getExtraData();
                                    if (extraData != null) {
                                        Object obj3 = extraData.get("hex_code");
                                        // A missing or non-String hex_code falls through to the
                                        // 2-second repoll.
                                        if (obj3 instanceof String) {
                                            str = (String) obj3;
                                        }
                                        if (str != null) {
                                            try {
                                                // Color.parseColor accepts forms such as "#RRGGBB"
                                                // or "#AARRGGBB" and throws IllegalArgumentException
                                                // otherwise.
                                                blinkDialogFragment.getBinding().blinkView.setBackgroundColor(Color.parseColor(str));
                                                // Returning here skips the repoll, so the
                                                // TaskRunnable posted with extraData decides the
                                                // next step.
                                                handler3.postDelayed(new TaskRunnable(2, blinkDialogFragment, extraData), 300L);
                                                return unit;
                                            } catch (IllegalArgumentException e) {
                                                android.os.Handler handler5 = new android.os.Handler(android.os.Looper.getMainLooper());
                                                // After this is posted, execution leaves the catch
                                                // and also reaches the 2-second repoll below.
                                                handler5.postDelayed(new TaskRunnable(3, blinkDialogFragment, e), 500L);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Check if subEventKey is "end_color_rendering"
                                TxnStatusResponse txnStatusResponse4 = (TxnStatusResponse) resource.getData();
                                String subEventKey2 = txnStatusResponse4 != null ? txnStatusResponse4.getSubEventKey() : null;
                                if (kotlin.jvm.internal.Intrinsics.areEqual(subEventKey2, "end_color_rendering")) {
                                    // Returning without a repoll ends status polling for this
                                    // dialog.
                                    blinkDialogFragment.endColorRendering();
                                    return unit;
                                }
                            }
                        }
                        // Otherwise poll again in 2 seconds
                        handler3.postDelayed(new app.dalrelia.StatusRunnable(blinkDialogFragment, 0), 2000L);
                    }
                }
                return unit;
            case 1:
                Resource resource2 = (Resource) obj;
                // Only a final non-error status runs the stored callback, which must be a
                // Function0. Errors are dropped silently.
                if (resource2.getStatus() != Resource.Status.LOADING && resource2.getStatus() != Resource.Status.ERROR) {
                    ((Function0) ((TestSessionState) obj2).callback).invoke();
                }
                return unit;
            default:
                MultitouchFragment multitouchFragment = (MultitouchFragment) obj2;
                Resource resource3 = (Resource) obj;
                if (resource3.getStatus() != Resource.Status.LOADING) {
                    if (resource3.getStatus() == Resource.Status.ERROR) {
                        CalibrationTestListener calibrationTestListener = multitouchFragment.getTestListener();
                        if (calibrationTestListener != null) {
                            // A failed poll ends the attempt as a drag failure. Nothing is retried
                            // here.
                            calibrationTestListener.onDragFailed();
                        }
                    } else {
                        TxnStatusResponse txnStatusResponse5 = (TxnStatusResponse) resource3.getData();
                        String subEventKey3 = txnStatusResponse5 != null ? txnStatusResponse5.getSubEventKey() : null;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(subEventKey3, BOXTXNSTATUS.SWIPE_COMPLETED.getValue())) {
                            // The drag view is prepared only when calibration has not already
                            // started. START_DRAG is sent either way.
                            if (!multitouchFragment.calibrationStarted) {
                                CshFragmentBoxMultitouchBinding cshFragmentBoxMultitouchBinding = multitouchFragment.binding;
                                if (cshFragmentBoxMultitouchBinding == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                cshFragmentBoxMultitouchBinding.cshMtView.prepareForDrag();
                            }
                            // The current retryCount travels as text in the third field of the
                            // event data. The send runs in the fragment's lifecycle scope, so it
                            // stops if that lifecycle is destroyed.
                            BoxEventData boxEventData = new BoxEventData(null, null, String.valueOf(multitouchFragment.retryCount), null, null, null, null, null, null);
                            String value = BOXTXNSTATUS.START_DRAG.getValue();
                            String txnId = multitouchFragment.getTxnId();
                            SendBoxStatus sendBoxStatus = new SendBoxStatus(txnId, multitouchFragment, value, boxEventData, null);
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(multitouchFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sendBoxStatus);
                        } else {
                            TxnStatusResponse txnStatusResponse6 = (TxnStatusResponse) resource3.getData();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(txnStatusResponse6 != null ? txnStatusResponse6.getSubEventKey() : null, BOXTXNSTATUS.TEST_END.getValue())) {
                                // TEST_END counts as a completed calibration only while touch is
                                // enabled. Otherwise it is reported as a drag failure.
                                if (multitouchFragment.touchEnabled) {
                                    CalibrationTestListener calibrationTestListener2 = multitouchFragment.getTestListener();
                                    if (calibrationTestListener2 != null) {
                                        calibrationTestListener2.onDoneCalibrationTest();
                                    }
                                } else {
                                    CalibrationTestListener calibrationTestListener3 = multitouchFragment.getTestListener();
                                    if (calibrationTestListener3 != null) {
                                        calibrationTestListener3.onDragFailed();
                                    }
                                }
                            } else {
                                android.os.Handler handler6 = new android.os.Handler();
                                // Any other sub-event asks BoxRefreshRunnable 0 to run again after
                                // 2 s.
                                handler6.postDelayed(new BoxRefreshRunnable(multitouchFragment, 0), 2000L);
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
