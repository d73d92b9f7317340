/*
 * Adapts many unrelated UI and test callbacks to one Kotlin Function1 type, so a single class can
 * serve as the listener for dialogs, view models, popups, camera and Compose effects. The
 * constructor fixes a kind and a target, and invoke switches on that kind to cast the target and
 * the emitted value to the types that branch expects. There are 29 numbered branches plus a
 * default. Most return Unit, some return a helper's result, kind 25 returns a Boolean match, and
 * the default returns a DisposableAction. A kind paired with a target or value of the wrong type
 * fails with a ClassCastException at the first cast.
 */
package app.fcheck;

import app.diagno.logging.DiagnoCallbackPresenter;

import app.diagno.actions.FunctionDispatcher;

import app.defect.adapter.ItemsPresenter;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import M0.i_2;

import app.diagno.fragments2.CameraPauseTask;
import app.diagno.fragments2.ManualGroupFragment;
import app.diagno.fragments2.PopupBottomSheet;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dispatch.MultiDispatchFunction;

import com.airbnb.lottie.LottieAnimationView;

import kotlinx.coroutines.Job;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;
import in.dortavel.diagno.cam.tests.photo.PhotoCameraControllerX;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.partData.PartPerformance;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.core.viewmodels.BaseGroupViewModel;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.tests.oneplus.OnePlusViewModel;
import in.dortavel.diagno.multimedia.tests.audiojack.AudioJackViewModel;
import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;
import in.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel;
import in.dortavel.diagno.multimedia.tests.common.mic.AbstMicViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;
import in.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel;
import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;
import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.rest.jarvisapi.part.DiagnoSessionResponse;
import in.dortavel.diagno.rest.network.CshNetHelper;
import in.dortavel.diagno.sensors.tests.fcheckend.FcheckEndViewModel;
import in.dortavel.diagno.sensors.tests.rallario.RallaRioViewModel;
import in.dortavel.diagno.sensors.ui.R;
import in.dortavel.diagno.sensors.ui.databinding.CshFcheckEndtestDialogBinding;
import in.dortavel.diagno.ui.base.file.FileController;
import in.dortavel.diagno.ui.multimedia.views.CshVisualizerView;

import app.speaker.SpeakerTest;
import app.speaker.SpeechProgressListener;
import app.home.DisposableAction;
import app.ui.transition.OneplusSetupController;
import lcd.deadpixel.OverscrollEffects;
import app.diagno.fragments2.TestListFragment;
import popups.PopupRequest;
import popups.ActivePopup;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}; {@code target} is the captured receiver.
 */
public final class DispatchFunction implements Function1 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * The receiver each branch casts to its own type; the constructor does no type check, so a
     * mismatch only shows up when invoke runs.
     */
    public final Object target;

    public DispatchFunction(int sourceId, Object handler) {
        this.kind = sourceId;
        this.target = handler;
    }

    /**
     * The value is ignored by several branches (kinds 2, 17 and 21), and kinds 3 and 26 only unbox
     * it, which throws if it is null.
     */
    @Override
    public final Object invoke(Object emissionValue) {
        switch (this.kind) {
            case 0:
                FcheckEndDialog this$0 = (FcheckEndDialog) this.target;
                Resource it = (Resource) emissionValue;
                // LOADING and ERROR emissions leave the dialog unchanged; any other status reveals
                // the skip button and sets the status text from the localized resources.
                if (it.getStatus() != Resource.Status.LOADING && it.getStatus() != Resource.Status.ERROR) {
                    CshFcheckEndtestDialogBinding cshFcheckEndtestDialogBinding = this$0.binding;
                    if (cshFcheckEndtestDialogBinding != null) {
                        cshFcheckEndtestDialogBinding.skipBtn.setVisibility(View.VISIBLE);
                        CshFcheckEndtestDialogBinding cshFcheckEndtestDialogBinding2 = this$0.binding;
                        if (cshFcheckEndtestDialogBinding2 != null) {
                            TextView textView = cshFcheckEndtestDialogBinding2.tvStatus;
                            Resources resources = this$0.getLocalizedResources();
                            Intrinsics.checkNotNull(resources);
                            textView.setText(resources.getString(R.string.defect_score_failed));
                        } else {
                            // The intrinsic throws, so the following throw is never reached; a
                            // null binding therefore ends the callback with an exception instead
                            // of a silent skip.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) this.target;
                String cityName = (String) emissionValue;
                // A null city name throws here, before anything is written.
                Intrinsics.checkNotNullParameter(cityName, "city");
                PartPerformance.INSTANCE.setData("city", cityName, context);
                return Unit.INSTANCE;
            case 2:
                FcheckEndViewModel this$02 = (FcheckEndViewModel) this.target;
                this$02.onComplete();
                return Unit.INSTANCE;
            case 3:
                SpeakerTest this$03 = (SpeakerTest) this.target;
                ((Integer) emissionValue).intValue();
                // Only the arrival of a value matters here; each emission installs a fresh
                // completion listener bound to this test.
                this$03.getTextToSpeechUtils().setOnCompleteListener(new SpeechProgressListener(this$03));
                return Unit.INSTANCE;
            case 4:
                RallaRioViewModel this$04 = (RallaRioViewModel) this.target;
                Boolean it2 = (Boolean) emissionValue;
                this$04.onComplete();
                return Unit.INSTANCE;
            case 5:
                return BaseGroupViewModel.skipTestCallback((BaseTestViewModel) this.target, (Boolean) emissionValue);
            case 6:
                return BaseTestViewModel.onResultCollected((List) this.target, (DiagnoseResult) emissionValue);
            case 7:
                OverscrollEffects this$05 = (OverscrollEffects) this.target;
                Function2 resultCallback = (Function2) this$05.onFailure;
                String resultKey = (String) this$05.verticalEffect;
                // areEqual is null-safe, so a null emission takes the failure path like FALSE
                // does. With a null result key neither branch reports anything. Example: TRUE with
                // key "k" reports SUCCESS with Completed, and FALSE with key "k" reports FAIL with
                // Failed.
                if (Intrinsics.areEqual((Boolean) emissionValue, Boolean.TRUE)) {
                    if (resultKey != null) {
                        resultCallback.invoke(new DiagnoseResult((String) this$05.testKey, resultKey,
                                TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null),
                                DiagnoState.Completed.INSTANCE);
                    }
                } else if (resultKey != null) {
                    resultCallback.invoke(new DiagnoseResult((String) this$05.testKey, resultKey,
                            new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null),
                            DiagnoState.Failed.INSTANCE);
                }
                return Unit.INSTANCE;
            case 8:
                return FileController.onAnimationLoaded((LottieAnimationView) this.target, (String) emissionValue);
            case 9:
                OneplusSetupController this$06 = (OneplusSetupController) this.target;
                Function2 onResult = (Function2) this$06.onResult;
                OnePlusViewModel viewModel = (OnePlusViewModel) this$06.viewModel;
                Resource resource = (Resource) emissionValue;
                // LOADING emissions are ignored, so the result callback fires at most once per
                // non-loading emission, either as an error message or as a pass/fail result.
                if (resource.getStatus() != Resource.Status.LOADING) {
                    if (resource.getStatus() == Resource.Status.ERROR) {
                        this$06.showError(CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.getErrorResponse()));
                    } else {
                        DiagnoSessionResponse data = (DiagnoSessionResponse) resource.getData();
                        String sessionId = data != null ? data.getSessionId() : null;
                        // The session id is stored only when it is non-empty, so an empty id
                        // leaves any earlier stored value in place.
                        if (sessionId != null && sessionId.length() != 0) {
                            SharedPreferences.Editor editor =
                                    new PreferenceUtils((FragmentActivity) this$06.activity).getPreferences().edit();
                            DiagnoSessionResponse savedData = (DiagnoSessionResponse) resource.getData();
                            editor.putString("mriSessionId", savedData != null ? savedData.getSessionId() : null).apply();
                        }
                        DiagnoSessionResponse statusData = (DiagnoSessionResponse) resource.getData();
                        Integer overallStatus;
                        // Only an overall status of exactly 0 counts as success. Null data, a null
                        // status or any other number, for example 1, reports a FAIL with Failed
                        // state.
                        if (statusData != null && (overallStatus = statusData.getOverallStatus()) != null
                                && overallStatus.intValue() == 0) {
                            onResult.invoke(new DiagnoseResult(viewModel.getId(), viewModel.getResultKey(),
                                    TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null),
                                    DiagnoState.Completed.INSTANCE);
                        } else {
                            onResult.invoke(new DiagnoseResult(viewModel.getId(), viewModel.getResultKey(),
                                    new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null),
                                    DiagnoState.Failed.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 10:
                return AudioJackViewModel.onAudioJackFlag((AudioJackViewModel) this.target, (Boolean) emissionValue);
            case 11:
                return BoxEarSpeakerViewModel.onBoxEarSpeakerFlag((BoxEarSpeakerViewModel) this.target, (Boolean) emissionValue);
            case 12:
                return HomeViewModel.onTimeValue((HomeViewModel) this.target, (Long) emissionValue);
            case 13:
                return GarneViaViewModel.onGarneViaFlag((GarneViaViewModel) this.target, (Boolean) emissionValue);
            case 14:
                return IxneLixViewModel.onIxneLixFlag((IxneLixViewModel) this.target, (Boolean) emissionValue);
            case 15:
                return AbstMicViewModel.onMicFlag((AbstMicViewModel) this.target, (Boolean) emissionValue);
            case 16:
                return FCheckEarSpeakerViewModel.onFCheckEarSpeakerFlag((FCheckEarSpeakerViewModel) this.target, (Boolean) emissionValue);
            case 17:
                MultiDispatchFunction this$07 = (MultiDispatchFunction) this.target;
                // The emitted value is dropped and TRUE is always forwarded to the wrapped
                // function.
                this$07.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                return BrineMexViewModel.onBrineMexFlag((BrineMexViewModel) this.target, (Boolean) emissionValue);
            case 19:
                i_2 focusManager = (i_2) this.target;
                // The receiver is checked non-null, then the target is cast to l_2 and b is called
                // with the arguments 8, false and true.
                Intrinsics.checkNotNullParameter((KeyboardActionScope) emissionValue, "$this$KeyboardActions");
                ((M0.l_2) focusManager).b(8, false, true);
                return Unit.INSTANCE;
            case 20:
                return FCheckSpeakerViewModel.onFCheckSpeakerFlag((FCheckSpeakerViewModel) this.target, (Boolean) emissionValue);
            case 21:
                DiagnoCallbackPresenter this$08 = (DiagnoCallbackPresenter) this.target;
                ((AbstMicViewModel) this$08.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                return Unit.INSTANCE;
            case 22:
                ((CshVisualizerView) this.target).drawFrame((Integer) emissionValue);
                return Unit.INSTANCE;
            case 23:
                return PrinoLiaViewModel.onPrinoLiaFlag((PrinoLiaViewModel) this.target, (Boolean) emissionValue);
            case 24:
                TestListFragment this$09 = (TestListFragment) this.target;
                // The controller field is cleared before the pause is posted, so a second emission
                // finds null and does not hand the same controller off again.
                Intrinsics.checkNotNullParameter((DiagnoState) emissionValue, "it");
                PhotoCameraControllerX photoCameraControllerX = this$09.cameraController;
                this$09.cameraController = null;
                View view = this$09.cameraPreview;
                if (view != null) {
                    // When there is no preview view, no pause task is posted, but the field has
                    // still been cleared.
                    view.post(new CameraPauseTask(photoCameraControllerX, 0));
                }
                return Unit.INSTANCE;
            case 25:
                PopupRequest this$010 = (PopupRequest) this.target;
                ActivePopup it3 = (ActivePopup) emissionValue;
                Intrinsics.checkNotNullParameter(it3, "it");
                // Used as a predicate: true when the popup belongs to the same test id as this
                // request; areEqual also treats two null ids as a match.
                return Boolean.valueOf(Intrinsics.areEqual(it3.request.testInfo.testId, this$010.testInfo.testId));
            case 26:
                Fragment this$012 = (ManualGroupFragment) this.target;
                ((Boolean) emissionValue).booleanValue();
                this$012.getParentFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 27:
                PopupBottomSheet this$011 = (PopupBottomSheet) this.target;
                int i = ((Integer) emissionValue).intValue();
                List<ActivePopup> list = this$011.pendingPopups;
                // The processing flag blocks re-entry while a removal is under way, for example
                // from onComplete or onCloseRequested below. An index at or past the end is
                // ignored: with two pending popups, index 1 removes the second one and index 2
                // does nothing. This early return happens before the try, so it skips flushQueue.
                if (this$011.processing || i >= list.size()) {
                    return Unit.INSTANCE;
                }
                this$011.processing = true;
                try {
                    ActivePopup activePopup = list.get(i);
                    // The popup is marked processed and deselected, and its completion callback is
                    // told FALSE before it leaves the list.
                    activePopup.processed = true;
                    activePopup.isSelected = Boolean.FALSE;
                    activePopup.onComplete.invoke(Boolean.FALSE);
                    String requestId = activePopup.request.testInfo.testId;
                    // Jobs are keyed by test id; any running job for this popup is cancelled and
                    // its entry dropped so the map does not outlive the list entry.
                    Job job = (Job) this$011.jobs.get(requestId);
                    if (job != null) {
                        job.cancel(null);
                    }
                    this$011.jobs.remove(requestId);
                    list.remove(i);
                    ItemsPresenter itemsPresenter = this$011.adapter;
                    if (itemsPresenter != null) {
                        // The adapter is refreshed with the shortened list before the sheet is
                        // asked to close.
                        itemsPresenter.setItems(list);
                    }
                    this$011.onCloseRequested();
                    return Unit.INSTANCE;
                } finally {
                    // Runs after the return value is computed and also when any step above throws,
                    // so the flag never stays set and the queue is always flushed after a removal
                    // attempt.
                    this$011.processing = false;
                    this$011.flushQueue();
                }
            case 28:
                return PrinoLiaDataViewModel.onPrinoLiaDataFlag((PrinoLiaDataViewModel) this.target, (Boolean) emissionValue);
            default:
                View view2 = (View) this.target;
                Intrinsics.checkNotNullParameter((DisposableEffectScope) emissionValue, "$this$DisposableEffect");
                Context context2 = view2.getContext();
                // Only an Activity context supplies a Window; otherwise insetsController stays
                // null and only keep-screen-on is applied.
                Activity activity = context2 instanceof Activity ? (Activity) context2 : null;
                WindowInsetsControllerCompat insetsController = null;
                Window window = activity != null ? activity.getWindow() : null;
                if (window != null) {
                    insetsController = new WindowInsetsControllerCompat(window, view2);
                }
                view2.setKeepScreenOn(true);
                if (insetsController != null) {
                    // Hides the bars selected by mask 3 and lets them reappear briefly on a swipe.
                    insetsController.hide(3);
                    insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
                // The returned object is the disposal result of the DisposableEffect; it is given
                // the view and the possibly null controller.
                return new DisposableAction(3, view2, insetsController);
        }
    }
}
