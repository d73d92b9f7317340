/*
 * Handles each result the consent fragment gets back during its transaction flow, with branch
 * choosing the handler. Each handler ignores LOADING. On a NetworkError it opens the exit dialog
 * with a ConsentChoice. On any other error it writes the message into timeError and posts a
 * DelayedAction that reports a JarvisErr id. A success moves the flow on: a new transaction id
 * starts the flow, a successful retest status shows the QR code and starts polling, and each poll
 * result either navigates on or schedules the next poll as a DelayedAction. Handlers 0 and 2 chain
 * to one another through sendStatus.
 */
package app.dalrelia;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.widget.TextView;

import com.google.gson.Gson;

import app.qrcode.ConsentChoice;

import in.dortavel.diagno.core.partData.TestList;
import in.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel;
import in.dortavel.diagno.display.tests.qcautostart.FlowType;
import in.dortavel.diagno.display.ui.databinding.CshFragmentQcAutoCollectorBinding;
import in.dortavel.diagno.display.ui.tests.dalrelia.CshJarvisAgentConsentFragment;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.jarvisapi.JarvisRepository;
import in.dortavel.diagno.rest.jarvisapi.enumclass.QCTXNSTATUS;
import in.dortavel.diagno.rest.jarvisapi.response.GenerateTxnIdResponse;
import in.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse;
import in.dortavel.diagno.rest.network.CshNetHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import in.dortavel.cec.app.R;

public final class DalreLiaResultCallback implements Function1 {
    /**
     * Values 0 to 4 have their own cases. Any other value falls to default, which handles a
     * GenerateTxnIdResponse.
     */
    public final int branch;
    public final CshJarvisAgentConsentFragment fragment;

    public DalreLiaResultCallback(CshJarvisAgentConsentFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.branch) {
            case 0: {
                Resource resource = (Resource) p;
                // LOADING emissions do nothing, so any progress shown stays up until a final
                // status arrives.
                if (resource.getStatus() != Resource.Status.LOADING) {
                    CshJarvisAgentConsentFragment fragment = this.fragment;
                    if (resource.getStatus() == Resource.Status.ERROR) {
                        fragment.dismissProgress();
                        // A network failure lets the user choose REASSIGN_PDD from the exit
                        // dialog. Any other failure shows its message and, 50 ms later,
                        // DelayedAction 4 reports PDD_REASSIGN_API_FAILURE.
                        if (resource.getErrorResponse() instanceof in.dortavel.diagno.rest.Error.NetworkError) {
                            fragment.showExitDialog(CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse()),
                                    ConsentChoice.REASSIGN_PDD);
                        } else {
                            CshFragmentQcAutoCollectorBinding binding = fragment.binding;
                            if (binding == null) {
                                // An unset binding throws UninitializedPropertyAccessException, so
                                // the throw null after it is never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.timeError.setText(CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse()));
                            fragment.handler.postDelayed(new DelayedAction(fragment, 4), 50L);
                        }
                    } else {
                        // Progress is dismissed for any final non-error status. Only SUCCESS sends
                        // the RETEST_PDD status, and branch 2 handles its boolean result.
                        fragment.dismissProgress();
                        if (resource.getStatus() == Resource.Status.SUCCESS) {
                            fragment.sendStatus(QCTXNSTATUS.RETEST_PDD.getValue(), new DalreLiaResultCallback(fragment, 2));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Boolean from handleIpResponse: true moves on to the next flow step, and false
                // leaves the screen unchanged.
                if ((Boolean) p) {
                    this.fragment.navigateToFlow();
                }
                return Unit.INSTANCE;
            case 2: {
                if ((Boolean) p) {
                    CshJarvisAgentConsentFragment fragment = this.fragment;
                    // coordinates stays null when no "mobile_coordinates" preference is stored.
                    // showQrCode receives that null as it is.
                    String coordinatesJson = fragment.getPreferenceUtils().getString("mobile_coordinates");
                    CshJarvisAgentConsentFragment.MobileCoordinatesData coordinates = coordinatesJson != null
                            ? new Gson().fromJson(coordinatesJson, CshJarvisAgentConsentFragment.MobileCoordinatesData.class)
                            : null;
                    String fcheckTestList = fragment.getPreferenceUtils().getFcheckTestList();
                    List<String> testList = new Gson().fromJson(fcheckTestList, TestList.class).getTestList();
                    String txnId = fragment.txnId;
                    // txnId and the PDD id must be set before the retest status succeeds;
                    // checkNotNull throws otherwise, before anything is sent.
                    Intrinsics.checkNotNull(txnId);
                    String referenceId = fragment.pddTxnId2;
                    Intrinsics.checkNotNull(referenceId);
                    // The QR code with the test list is shown before the first status poll.
                    fragment.showQrCode(txnId, testList, referenceId, coordinates);
                    fragment.fetchTxnStatus();
                }
                return Unit.INSTANCE;
            }
            // Same handling as case 1, but it is used for the handleIpResponse call from the
            // EVENT_TYPE path of case 4.
            case 3:
                if ((Boolean) p) {
                    this.fragment.navigateToFlow();
                }
                return Unit.INSTANCE;
            case 4: {
                // Result of one transaction status poll. Every path below either ends polling or
                // posts the next fetchTxnStatus.
                Resource resource = (Resource) p;
                if (resource.getStatus() != Resource.Status.LOADING) {
                    CshJarvisAgentConsentFragment fragment = this.fragment;
                    if (resource.getStatus() == Resource.Status.ERROR) {
                        // A network failure offers JARVIS_STATUS in the exit dialog. Any other
                        // failure clears tvStatus and, 50 ms later, DelayedAction 0 reports
                        // JARVIS_STATUS_FAILED.
                        if (resource.getErrorResponse() instanceof in.dortavel.diagno.rest.Error.NetworkError) {
                            fragment.showExitDialog(CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse()),
                                    ConsentChoice.JARVIS_STATUS);
                        } else {
                            CshFragmentQcAutoCollectorBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.timeError.setText(CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse()));
                            binding.tvStatus.setText("");
                            fragment.handler.postDelayed(new DelayedAction(fragment, 0), 50L);
                        }
                    } else {
                        TxnStatusResponse data = (TxnStatusResponse) resource.getData();
                        String eventKey = data != null ? data.getEventKey() : null;
                        // With null data or an empty eventKey nothing is scheduled, so polling
                        // does not continue from this result.
                        if (eventKey != null && eventKey.length() != 0) {
                            CshFragmentQcAutoCollectorBinding binding = fragment.binding;
                            Handler handler = fragment.handler;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView tvStatus = binding.tvStatus;
                            tvStatus.setText(eventKey);
                            DalreLiaViewModel viewModel = fragment.getViewModel();
                            // Paths are checked in order: a bheResult of exactly "1" first, then
                            // the EVENT_TYPE flow, then the fit check for every other case.
                            if (viewModel != null && "1".equals(viewModel.getBheResult())) {
                                // In the bheResult path only QR_CAPTURE hands off to
                                // handleIpResponse. Any other event polls again after 500 ms
                                // through DelayedAction 1.
                                if (eventKey.equals(QCTXNSTATUS.QR_CAPTURE.getValue())) {
                                    binding.timeError.setText("");
                                    fragment.handleIpResponse(resource, new DalreLiaResultCallback(fragment, 1));
                                } else {
                                    binding.timeError.setText("");
                                    handler.postDelayed(new DelayedAction(fragment, 1), 500L);
                                }
                            } else if ((viewModel != null ? viewModel.getFlowType() : null) == FlowType.EVENT_TYPE) {
                                // In the EVENT_TYPE flow both QR_CAPTURE and IMAGE_CAPTURE hand
                                // off to handleIpResponse with branch 3. Other events poll again
                                // after 2 s through DelayedAction 10.
                                if (!eventKey.equals(QCTXNSTATUS.QR_CAPTURE.getValue())
                                        && !eventKey.equals(QCTXNSTATUS.IMAGE_CAPTURE.getValue())) {
                                    handler.postDelayed(new DelayedAction(fragment, 10), 2000L);
                                } else {
                                    fragment.handleIpResponse(resource, new DalreLiaResultCallback(fragment, 3));
                                }
                            } else {
                                // A missing fit flag counts as a valid fit
                                Boolean fitValid = data != null ? data.isFitValid() : null;
                                // A fit of false skips all event checks. 50 ms later,
                                // DelayedAction 3 reports INVALID_FIT.
                                if (fitValid == null || fitValid) {
                                    // A valid fit with any other event polls again after 500 ms
                                    // through DelayedAction 2.
                                    if (!eventKey.equals(QCTXNSTATUS.QR_CAPTURE.getValue())
                                            && !eventKey.equals(QCTXNSTATUS.IMAGE_CAPTURE.getValue())) {
                                        binding.timeError.setText("");
                                        handler.postDelayed(new DelayedAction(fragment, 2), 500L);
                                    } else {
                                        binding.timeError.setText("");
                                        Long timeToCapture = data != null ? data.getTimeToCapture() : null;
                                        // The capture time is kept both in preferences under
                                        // "timeToCapture" and on the fragment before navigating
                                        // on. If it is missing, the time_error text is shown, or
                                        // null if localizedResources is unset, and polling repeats
                                        // after 2 s through DelayedAction 9.
                                        if (timeToCapture != null) {
                                            SharedPreferences.Editor editor = fragment.getPreferenceUtils().getPreferences().edit();
                                            editor.putLong("timeToCapture", timeToCapture).apply();
                                            fragment.setTimeToCapture(timeToCapture);
                                            fragment.navigateToFlow();
                                        } else {
                                            TextView timeError = binding.timeError;
                                            Resources resources = fragment.localizedResources;
                                            timeError.setText(resources != null ? resources.getString(R.string.time_error) : null);
                                            handler.postDelayed(new DelayedAction(fragment, 9), 2000L);
                                        }
                                    }
                                } else {
                                    handler.postDelayed(new DelayedAction(fragment, 3), 50L);
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Resource resource = (Resource) p;
                if (resource.getStatus() != Resource.Status.LOADING) {
                    CshJarvisAgentConsentFragment fragment = this.fragment;
                    // A network failure offers JARVIS_INIT in the exit dialog. Any other failure
                    // shows its message and, 50 ms later, DelayedAction 5 reports JARVIS_TXN_ID.
                    if (resource.getStatus() == Resource.Status.ERROR) {
                        fragment.dismissProgress();
                        if (resource.getErrorResponse() instanceof in.dortavel.diagno.rest.Error.NetworkError) {
                            fragment.showExitDialog(CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse()),
                                    ConsentChoice.JARVIS_INIT);
                        } else {
                            CshFragmentQcAutoCollectorBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.timeError.setText(CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse()));
                            fragment.handler.postDelayed(new DelayedAction(fragment, 5), 50L);
                        }
                    } else {
                        fragment.dismissProgress();
                        GenerateTxnIdResponse data = (GenerateTxnIdResponse) resource.getData();
                        // If data or txnId is null, only the progress is dismissed: no retry and
                        // no error is scheduled.
                        if (data != null) {
                            String txnId = data.getTxnId();
                            if (txnId != null) {
                                CshFragmentQcAutoCollectorBinding binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.timeError.setText("");
                                JarvisRepository.Companion companion = JarvisRepository.Companion;
                                Application application = fragment.requireActivity().getApplication();
                                // The id is saved for the application through JarvisRepository and
                                // also on fragment.txnId, which case 2 later requires to be
                                // non-null. startTxnFlow then runs 1 s later through DelayedAction
                                // 7.
                                companion.setTxnId(application, txnId);
                                fragment.txnId = txnId;
                                fragment.handler.postDelayed(new DelayedAction(fragment, 7), 1000L);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
