/*
 * Dispatches LiveData updates to one of several screens, with kind picking both how the target is
 * cast and what happens to the value. Kind 0 redraws the step dialog, 1 marks the chosen language
 * in a list, 2 renders capture data, 3 acts on an end-of-test server response, 4 copies the value
 * into another MutableLiveData, and any other kind handles an APIException for a diagnostics
 * activity. The target must have the class its kind casts to, or onChanged throws
 * ClassCastException on the first update.
 */
package alnedex;


import actions.ItemAction;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import cdp.api.clients.AuthenticatedApiClient;

import companions.AppStateCompanion;

import app.capture.CaptureFragment;

import app.pdd2.DefectAdapter;

import app.diagnostics.base.BaseDiagnoActivity;
import app.diagnostics.base.TrackApi;

import app.defect.adapter.MultiTypeAdapter;

import fb.ApiResponseHandler;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.fragment.EndTestFragment;
import in.dortavel.capture.fragment.EndTestFragment.Companion.OverallPddStatus;
import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cdp.ui.utils.CecPreference;
import in.dortavel.diagno.display.tests.pddlight.AlneDexStep;
import in.dortavel.localization.ui.LanguageResponse;
import in.dortavel.pdd.common.PreferenceUtils;
import in.dortavel.pdd.common.net.response.CaptureData;
import in.dortavel.pdd.common.remote.model.PddEndResponse;
import in.dortavel.pdd.common.remote.model.PddImageStatus;
import in.solralio.api.kotlin.exception.APIException;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.localization3.LanguageListState;

import error.viewmodel.ErrorViewModel;

import androidx.lifecycle.MutableLiveData;

import event.LanguageClickEvent;
import in.dortavel.cec.app.R;

public final class AlneDexObserver implements Observer {
    public final int kind;
    /**
     * Owner of the update; its type depends on kind.
     */
    public final Object target;

    public AlneDexObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int which = this.kind;
        Object owner = this.target;
        switch (which) {
            case 0:
                AlneDexFragment alneDexFragment = (AlneDexFragment) owner;
                AlneDexStep alneDexStep = (AlneDexStep) value;
                // The step LiveData must not emit null; a null value throws here.
                Intrinsics.checkNotNull(alneDexStep);
                alneDexFragment.showStep(alneDexStep);
                return;
            case 1:
                LanguageListState languageListState = (LanguageListState) owner;
                LanguageClickEvent event = (LanguageClickEvent) value;
                Iterable<LanguageResponse> list = languageListState.languages;
                if (list != null) {
                    // Only languages whose code equals the clicked one become selected and all
                    // others are cleared, so a later click moves the selection rather than adding
                    // to it.
                    for (LanguageResponse languageResponse : list) {
                        languageResponse.setSelected(Intrinsics.areEqual(languageResponse.getCode(), event.getLanguage().getCode()));
                    }
                }
                MultiTypeAdapter adapter = languageListState.adapter;
                if (adapter != null) {
                    List languages = languageListState.languages;
                    if (languages != null) {
                        // The adapter gets the same list object, or an empty list when there is
                        // none, and is redrawn in full.
                        adapter.extra = languages;
                    }
                    else {
                        adapter.extra = EmptyList.INSTANCE;
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                CaptureFragment captureFragment = (CaptureFragment) owner;
                CaptureData captureData = (CaptureData) value;
                Intrinsics.checkNotNullParameter(captureFragment, "this$0");
                Intrinsics.checkNotNullParameter(captureData, "it");
                captureFragment.renderCaptureData(captureData);
                return;
            case 3:
                EndTestFragment endTestFragment = (EndTestFragment) owner;
                PddEndResponse pddEndResponse = (PddEndResponse) value;
                // This result intent is used only in the CAPTURED_COMPLETE branch.
                Intent intent = new Intent();
                intent.putExtra("pdd_transaction_id", ((ErrorViewModel) endTestFragment.viewModel$delegate.getValue()).transactionId);
                String currentState = pddEndResponse.getCurrentState();
                if (Intrinsics.areEqual(currentState, "INITIATED")) {
                    // Marks the capture process as not completed in the SDK preferences before
                    // either relaunching or finishing.
                    new PreferenceUtils(endTestFragment.requireContext(), "PREFERENCES_SDK").setCaptureProcessCompleted(false);
                    // INITIATED relaunches capture once per fragment: the first response sets
                    // retryRequested and restarts PrimaryActivity with a copy of the current
                    // intent plus the transaction id, and a second one ends the test with a failed
                    // result.
                    if (endTestFragment.retryRequested) {
                        endTestFragment.finishWithResult(false);
                        return;
                    }
                    endTestFragment.retryRequested = true;
                    Bundle bundle = new Bundle();
                    // Copying the activity's own intent keeps its extras, which the new launch
                    // then extends.
                    Intent intent2 = new Intent(endTestFragment.requireActivity().getIntent());
                    intent2.putExtra(PrimaryActivity.KEY_PDD_CONFIG_BUNDLE, bundle);
                    intent2.putExtra("pdd_id", ((ErrorViewModel) endTestFragment.viewModel$delegate.getValue()).transactionId);
                    intent2.putExtra("IS_INITIATED", true);
                    intent2.putExtra("isPddEndTest", true);
                    intent2.setClass(endTestFragment.requireContext(), PrimaryActivity.class);
                    ActivityResultLauncher launcher = endTestFragment.resultLauncher;
                    // Both relaunch branches throw here if resultLauncher is unset, after the
                    // request flag has been set and the preference written.
                    if (launcher != null) {
                        launcher.launch(intent2);
                        endTestFragment.finishWithTransition();
                        return;
                    } else {
                        // resultLauncher must be assigned before this observer fires.
                        Intrinsics.throwUninitializedPropertyAccessException("primaryActivityLauncher");
                        throw null;
                    }
                } else if (Intrinsics.areEqual(currentState, "CAPTURED_COMPLETE")) {
                    // opsc becomes the overall status, passed as text with result -1
                    // (Activity.RESULT_OK) and then as the adapter's display mode.
                    endTestFragment.overallStatus = pddEndResponse.getOpsc();
                    endTestFragment.setResult(-1, String.valueOf(endTestFragment.overallStatus), intent);
                    // btnFinish and adapter must already be set; setResult has run before either
                    // check can throw.
                    TextView textView = endTestFragment.btnFinish;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("btnFinish");
                        throw null;
                    }
                    textView.setText(endTestFragment.getMResourceProvider().getString(R.string.end_test_title));
                    DefectAdapter defectAdapter = endTestFragment.adapter;
                    if (defectAdapter != null) {
                        List<PddImageStatus> images = pddEndResponse.getPddImageStatusList();
                        int displayMode = endTestFragment.overallStatus;
                        ItemAction itemAction = new ItemAction(21, endTestFragment);
                        Intrinsics.checkNotNullParameter(images, "images");
                        // Statuses are replaced, not merged, so a repeated response shows no stale
                        // rows once the list is rebuilt and redrawn.
                        defectAdapter.statuses.clear();
                        defectAdapter.statuses.addAll(images);
                        defectAdapter.setDisplayMode(displayMode);
                        defectAdapter.pendingItem = itemAction;
                        defectAdapter.rebuildItems();
                        defectAdapter.notifyDataSetChanged();
                        OverallPddStatus.PENDING.INSTANCE.getCode();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    new PreferenceUtils(endTestFragment.requireContext(), "PREFERENCES_SDK").setCaptureProcessCompleted(false);
                    if (endTestFragment.finishRequested) {
                        endTestFragment.finishWithResult(false);
                        return;
                    }
                    endTestFragment.finishRequested = true;
                    Bundle bundle2 = new Bundle();
                    Intent intent3 = new Intent(endTestFragment.requireActivity().getIntent());
                    intent3.putExtra(PrimaryActivity.KEY_PDD_CONFIG_BUNDLE, bundle2);
                    intent3.putExtra("isFreshInitiated", true);
                    intent3.putExtra("isPddEndTest", true);
                    intent3.setClass(endTestFragment.requireContext(), PrimaryActivity.class);
                    ActivityResultLauncher launcher2 = endTestFragment.resultLauncher;
                    if (launcher2 != null) {
                        launcher2.launch(intent3);
                        endTestFragment.finishWithTransition();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("primaryActivityLauncher");
                        throw null;
                    }
                }
            case 4:
                ((MutableLiveData) owner).setValue(value);
                return;
            default:
                BaseDiagnoActivity baseDiagnoActivity = (BaseDiagnoActivity) owner;
                APIException exception = (APIException) value;
                Intrinsics.checkNotNullParameter(exception, "it");
                // Errors not marked for retry go straight to handleApiError; retryable ones are
                // sorted by kind into handleApiError, a silent drop or a track request.
                if (!exception.isRetryRequired()) {
                    baseDiagnoActivity.handleApiError(exception);
                    return;
                }
                APIException.Kind kind = exception.getKind();
                switch (kind) {
                    case GRAPH_QL:
                        baseDiagnoActivity.handleApiError(exception);
                        return;
                    // These kinds are passed to handleApiError after the diagnose state is read.
                    case NETWORK:
                    case CONVERSION:
                    case SOCKET_TIMEOUT:
                        {
                            CecPreference.getDiagnoseState(baseDiagnoActivity);
                            AppStateCompanion companion = AppState.Companion;
                            baseDiagnoActivity.handleApiError(exception);
                            return;
                        }
                    case HTTP:
                    case INVALID_REQUEST:
                    case INVALID_RESPONSE:
                    case INVALID_AUTH_URL:
                    case DORTAVEL_ALERT:
                        baseDiagnoActivity.handleApiError(exception);
                        return;
                    // These kinds are dropped without any handling or message.
                    case CACHE_EXCEPTION:
                    case UNEXPECTED:
                    case NULL:
                        return;
                    // A track-URL error is not passed to handleApiError; it sends a request to the
                    // given URL through TrackApi, and is dropped if the URL is null.
                    case TRACK_URL:
                        {
                            String trackUrl = exception.getTrackUrl();
                            if (trackUrl == null) {
                                return;
                            }
                            new AuthenticatedApiClient(TrackApi.class, baseDiagnoActivity).execute(new ApiResponseHandler(1, trackUrl));
                            return;
                        }
                    // Kinds not listed above fall back to handleApiError.
                    default:
                        baseDiagnoActivity.handleApiError(exception);
                        return;
                }
        }
    }
}
