/*
 * Turns many one-argument callbacks into one Function1 class. kind, fixed at construction, selects
 * the branch; target is the object that branch acts on; the invoke argument is the callback's
 * value. Each branch casts target and argument to the types it expects, so a kind paired with the
 * wrong objects throws ClassCastException. Most branches forward the value to a view model,
 * fragment or listener and return Unit. Some return whatever the delegate returns, case 14 returns
 * a Pair or null, and case 8 returns an EffectDisposer.
 */
package app.diagno.bridge;

import android.content.Context;
import app.diagno.events.ResolvedUIEvent;
import android.view.View;
import android.view.Window;

import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecImeiDialogFragment;
import in.dortavel.cdp.ui.composeScreens.cecImeiDialog.CecSimpleInputDialogFragment;
import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;
import in.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel;
import in.dortavel.diagno.cam.tests.boxphoto.BoxPhotoCameraViewModel;
import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;
import in.dortavel.diagno.capture.tests.CaptureHelpViewModel;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.partData.PartPerformance;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.GroupPreviewViewModel;
import in.dortavel.diagno.core.viewmodels.GroupSummaryViewModel;
import in.dortavel.diagno.diagno.permission.PermissionViewModel;
import in.dortavel.diagno.display.tests.boxmultitouch.BoxMultitouchViewModel;
import in.dortavel.diagno.display.tests.fcheckmultitouch.JarvisBeltMultitouchViewModel;
import in.dortavel.diagno.display.tests.multitouch.MultitouchViewModel;
import in.dortavel.diagno.display.tests.multitouchsecondary.MultitouchSecondaryViewModel;
import in.dortavel.diagno.network.tests.nfc.NFCViewModel;
import in.dortavel.diagno.network.tests.sim.Sim0ViewModel;
import in.dortavel.diagno.network.tests.sim.SimViewModel;
import in.dortavel.diagno.sensors.tests.faceid.FaceIdViewModel;
import in.dortavel.diagno.sensors.tests.ivr.Ivr1ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.Ivr2ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrEsimViewModel;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.diagno_longduration.tests.LongDurationViewModel;
import in.dortavel.localization.core.LocalizationUtility;

import app.diagno.actions.FunctionDispatcher;
import app.diagnostics.base.BaseDiagnoActivity;
import dialogs.DialogCallbackHandler;
import app.diagno.camera.ResultResumer;
import composable.ComposableContent;
import ui.compose.ComposeLambda;
import kotlin.Pair;
import kotlin.Unit;
import app.diagno.ui.DiagnoDialogFragment;
import effects.EffectDisposer;
import helpers.LocalizedResources;
import lazylist.ItemInterval;
import lazylist.ItemListScope;
import app.ui.compose.ResultCallbacks;
import app.longduration.monitor.LongDurationMonitor;
import simcontrol.SimController;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.diagno.timer.ScreenActionHandler;
import app.tnc.TncDialogFragment;
import in.dortavel.cec.app.R;

public final class ResultDispatchLambda implements kotlin.jvm.functions.Function1 {

    /**
     * Selects one of the 29 numbered branches in invoke; any value outside 0 to 28 falls through
     * to the default branch.
     */
    public final int kind;
    /**
     * Receiver captured at construction; its runtime type must match the cast in the chosen
     * branch, and only case 8 checks it for null.
     */
    public final Object target;

    public ResultDispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                GroupPreviewViewModel viewModel = (GroupPreviewViewModel) target;
                Boolean result = (Boolean) argument;
                // The Boolean is cast but does not change the call: true and false both complete
                // the preview.
                viewModel.onComplete();
                return Unit.INSTANCE;
            }
            case 1: {
                GroupSummaryViewModel viewModel = (GroupSummaryViewModel) target;
                Boolean result = (Boolean) argument;
                // Finishes the summary with a FunctionDispatcher built with kind 17, whatever
                // Boolean arrived.
                viewModel.onComplete(new FunctionDispatcher(17));
                return Unit.INSTANCE;
            }
            case 2: {
                CecImeiDialogFragment fragment = (CecImeiDialogFragment) target;
                String result = (String) argument;
                // A null string fails Kotlin's parameter check here, before any listener sees it.
                Intrinsics.checkNotNullParameter(result, "str");
                in.dortavel.cdp.common.listener.OnVerifyResult listener = fragment.verifyResultListener;
                // Delivers the verified string only when a listener is set; unlike case 3, the
                // dialog stays open afterwards.
                if (listener != null) {
                    listener.onResultAvailable(result);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CecSimpleInputDialogFragment fragment = (CecSimpleInputDialogFragment) target;
                String result = (String) argument;
                Intrinsics.checkNotNullParameter(result, "value");
                in.dortavel.cdp.common.listener.OnVerifyResult listener = fragment.verifyResultListener;
                if (listener != null) {
                    listener.onResultAvailable(result);
                }
                // Dismisses even when no listener was set; allowing state loss lets the dismissal
                // go ahead after the host has saved its state instead of throwing.
                fragment.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
            case 4: {
                CecPermissionViewModel viewModel = (CecPermissionViewModel) target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) argument;
                Intrinsics.checkNotNullParameter(result, "result");
                // Only RESULT_OK leads to the location request; a cancelled or any other result
                // code returns without action.
                if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                    viewModel.requestLocation();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                DiagnoDialogFragment fragment = (DiagnoDialogFragment) target;
                Boolean result = (Boolean) argument;
                boolean passed = result.booleanValue();
                ScreenActionHandler handler = fragment.dialogFactory;
                // The handler gets the parent fragment rather than the dialog, plus the pass flag;
                // requireParentFragment throws IllegalStateException when there is no parent
                // fragment.
                if (handler != null) {
                    androidx.fragment.app.Fragment parent = fragment.requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(parent, "requireParentFragment(...)");
                    handler.invoke(parent, Boolean.valueOf(passed));
                }
                // Dismissal happens whether or not a handler was set, so every answer closes the
                // dialog.
                fragment.dismiss();
                return Unit.INSTANCE;
            }
            case 6: {
                PermissionViewModel viewModel = (PermissionViewModel) target;
                ItemListScope result = (ItemListScope) argument;
                Intrinsics.checkNotNullParameter(result, "$this$LazyColumn");
                // Adds the permission list to the LazyColumn scope, passing the array's length
                // with an ItemInterval whose item builder and composable content both wrap that
                // same array.
                in.dortavel.diagno.core.types.PermissionItem[] permissionItems = viewModel.getPermissionItems();
                androidx.compose.foundation.lazy.layout.s_2 result2 = new androidx.compose.foundation.lazy.layout.s_2(10, permissionItems);
                ComposeLambda composeLambda = new ComposeLambda(1, permissionItems);
                ComposableContent composableContent = new ComposableContent(composeLambda, true, -1043393750);
                result.intervals.add(permissionItems.length, new ItemInterval(result2, composableContent));
                return Unit.INSTANCE;
            }
            case 7: {
                BoxPhotoCameraViewModel viewModel = (BoxPhotoCameraViewModel) target;
                // Like cases 11, 12, 13, 15, 20, 24 and 26, this hands target and value to a
                // static helper on the view model and returns that helper's result unchanged.
                return BoxPhotoCameraViewModel.onPermissionRequestResult(viewModel, (Boolean) argument);
            }
            case 8: {
                android.app.Activity result = (android.app.Activity) target;
                androidx.compose.runtime.DisposableEffectScope result1 = (androidx.compose.runtime.DisposableEffectScope) argument;
                Intrinsics.checkNotNullParameter(result1, "$this$DisposableEffect");
                // The activity may be null, and each window change is skipped when either the
                // activity or its window is missing.
                if (result != null) {
                    Window window = result.getWindow();
                    if (window != null) {
                        window.setSoftInputMode(32);
                    }
                }
                if (result != null) {
                    Window window = result.getWindow();
                    if (window != null) {
                        window.addFlags(128);
                    }
                }
                // DisposableEffect needs a disposal result, so a disposer built from the activity
                // is returned even when the activity was null; Compose runs it when the effect
                // leaves composition.
                return new EffectDisposer(6, result);
            }
            case 9: {
                SelvaVikQuesViewModel viewModel = (SelvaVikQuesViewModel) target;
                String result = (String) argument;
                Intrinsics.checkNotNullParameter(result, "it");
                // Passes each edited comment to the view model; a null string fails the parameter
                // check first.
                viewModel.onCommentChange(result);
                return Unit.INSTANCE;
            }
            case 10: {
                BoxMultitouchViewModel viewModel = (BoxMultitouchViewModel) target;
                kotlin.jvm.functions.Function1 result = (kotlin.jvm.functions.Function1) argument;
                // Wraps the resolver callback in a ResolvedUIEvent of kind 0 and publishes it
                // through the view model's live custom UI event.
                viewModel.getCustomUIEventLive().setValue(new ResolvedUIEvent(result, 0));
                return Unit.INSTANCE;
            }
            case 11: {
                NFCViewModel viewModel = (NFCViewModel) target;
                Boolean result = (Boolean) argument;
                return NFCViewModel.handleResult(viewModel, result);
            }
            case 12: {
                Sim0ViewModel viewModel = (Sim0ViewModel) target;
                Boolean result = (Boolean) argument;
                return Sim0ViewModel.handleResult(viewModel, result);
            }
            case 13: {
                SimViewModel viewModel = (SimViewModel) target;
                Boolean result = (Boolean) argument;
                return SimViewModel.callOnPermissionResult(viewModel, result);
            }
            case 14: {
                String result = (String) target;
                String result1 = (String) argument;
                Intrinsics.checkNotNullParameter(result1, "text");
                // Finds the first case-sensitive match of the text in target, starting from index
                // 0; for example, target "hello world" with text "world" gives index 6.
                int result2 = StringsKt.indexOf(
                        result, result1, 0, false);
                // A match becomes a start and exclusive end pair, so the example above yields (6,
                // 11); no match yields null, and empty text matches at 0, giving (0, 0).
                Object result3 = result2 >= 0
                        ? new Pair(Integer.valueOf(result2), Integer.valueOf(result1.length() + result2))
                        : null;
                return result3;
            }
            case 15: {
                FlashlightViewModel viewModel = (FlashlightViewModel) target;
                Boolean result = (Boolean) argument;
                return FlashlightViewModel.handleResult(viewModel, result);
            }
            case 16: {
                Ivr1ViewModel viewModel = (Ivr1ViewModel) target;
                DiagnoseResult result = (DiagnoseResult) argument;
                Intrinsics.checkNotNullParameter(result, "result");
                // Appends each result in arrival order; the next two branches do the same for
                // their own IVR view models.
                viewModel.getMResultList().add(result);
                return Unit.INSTANCE;
            }
            case 17: {
                Ivr2ViewModel viewModel = (Ivr2ViewModel) target;
                DiagnoseResult result = (DiagnoseResult) argument;
                Intrinsics.checkNotNullParameter(result, "result");
                viewModel.getMResultList().add(result);
                return Unit.INSTANCE;
            }
            case 18: {
                IvrEsimViewModel viewModel = (IvrEsimViewModel) target;
                DiagnoseResult result = (DiagnoseResult) argument;
                Intrinsics.checkNotNullParameter(result, "result");
                viewModel.getMResultList().add(result);
                return Unit.INSTANCE;
            }
            case 19: {
                SimController consent = (SimController) target;
                Boolean result = (Boolean) argument;
                // dialogView tracks the last alert shown; a new one appears only when none exists
                // or the old one is detached, so calls made while it is showing do nothing.
                View view = (View) consent.dialogView;
                Context context = (Context) consent.application;
                if (view == null || !view.isAttachedToWindow()) {
                    AlertDialogHelper helper = AlertDialogHelper.INSTANCE;
                    LocalizationUtility localization = LocalizationUtility.INSTANCE;
                    // Title, message and button label each come from a context localized through
                    // LocalizationUtility.
                    String title = LocalizedResources.localizedContext(context, localization, context)
                            .getString(R.string.test_skipped_title);
                    String message = LocalizedResources.localizedContext(context, localization, context)
                            .getString(R.string.test_skipped_message);
                    String positiveLabel = LocalizedResources.localizedContext(context, localization, context)
                            .getString(R.string.share_results);
                    View anchorView = (View) consent.rootView;
                    // Storing the returned view is what lets the attachment check above detect the
                    // open dialog; the DialogCallbackHandler kinds 0 and 1 receive the dialog's
                    // callbacks.
                    consent.dialogView = AlertDialogHelper.showAlertDialog(
                        context, null, title, message, true, positiveLabel,
                        new DialogCallbackHandler(consent, 0),
                        new DialogCallbackHandler(consent, 1),
                        false, anchorView);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                JarvisBeltMultitouchViewModel viewModel = (JarvisBeltMultitouchViewModel) target;
                kotlin.jvm.functions.Function1 result = (kotlin.jvm.functions.Function1) argument;
                return JarvisBeltMultitouchViewModel.handleCallback(viewModel, result);
            }
            case 21: {
                CaptureHelpViewModel viewModel = (CaptureHelpViewModel) target;
                Boolean result = (Boolean) argument;
                viewModel.onComplete();
                return Unit.INSTANCE;
            }
            case 22: {
                TncDialogFragment fragment = (TncDialogFragment) target;
                boolean result = ((Boolean) argument).booleanValue();
                ResultCallbacks callbacks = fragment.activityListener;
                // Expects the listener to be a BaseDiagnoActivity; any other ResultCallbacks
                // implementation throws ClassCastException on the cast.
                if (callbacks != null) {
                    ((BaseDiagnoActivity) callbacks).startTimeout(result);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                MultitouchViewModel viewModel = (MultitouchViewModel) target;
                kotlin.jvm.functions.Function1 result = (kotlin.jvm.functions.Function1) argument;
                // Unlike cases 20 and 24, this discards the handler's return value and returns
                // Unit.
                MultitouchViewModel.handleCallback(viewModel, result);
                return Unit.INSTANCE;
            }
            case 24: {
                MultitouchSecondaryViewModel viewModel = (MultitouchSecondaryViewModel) target;
                kotlin.jvm.functions.Function1 result = (kotlin.jvm.functions.Function1) argument;
                return MultitouchSecondaryViewModel.showResolverEvent(viewModel, result);
            }
            case 25: {
                LongDurationViewModel viewModel = (LongDurationViewModel) target;
                Boolean result = (Boolean) argument;
                // Only Boolean.TRUE marks the monitor as running; false and null both take the
                // denial path.
                if (Intrinsics.areEqual(result, Boolean.TRUE)) {
                    // isRunning is static state on LongDurationMonitor, so it is visible to every
                    // other reader of the monitor.
                    LongDurationMonitor.isRunning = true;
                } else {
                    LongDurationMonitor.isRunning = false;
                    // Records the denial in PartPerformance, using the view model's application,
                    // before failing the pending test.
                    PartPerformance.INSTANCE.setData(
                        "sefr", "PERMISSION_DENIED", viewModel.getApplication());
                    TestResultStatus.FAIL status = new TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED);
                    DiagnoState.Failed state = DiagnoState.Failed.INSTANCE;
                    // The failure goes to the monitor's pending model, which need not be this view
                    // model, and is skipped when none is pending.
                    LongDurationViewModel monitorModel = LongDurationMonitor.pendingModel;
                    if (monitorModel != null) {
                        monitorModel.onComplete(status, state);
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                FaceIdViewModel viewModel = (FaceIdViewModel) target;
                Boolean result = (Boolean) argument;
                return FaceIdViewModel.handleResult(viewModel, result);
            }
            case 27: {
                ResultResumer resumer = (ResultResumer) target;
                DiagnoseResult result = (DiagnoseResult) argument;
                Intrinsics.checkNotNullParameter(result, "result");
                // Cases 27, 28 and the default all hand the result to the resumer; they differ
                // only in the parameter name reported when the result is null.
                resumer.invoke(result);
                return Unit.INSTANCE;
            }
            case 28: {
                ResultResumer resumer = (ResultResumer) target;
                DiagnoseResult result = (DiagnoseResult) argument;
                Intrinsics.checkNotNullParameter(result, "it");
                resumer.invoke(result);
                return Unit.INSTANCE;
            }
            default: {
                ResultResumer resumer = (ResultResumer) target;
                DiagnoseResult result = (DiagnoseResult) argument;
                Intrinsics.checkNotNullParameter(result, "it");
                resumer.invoke(result);
                return Unit.INSTANCE;
            }
        }
    }
}
