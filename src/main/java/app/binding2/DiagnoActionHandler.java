/*
 * Bundles several callbacks into one class: invoke() handles a result value, such as a network
 * Resource, a permission map or a granted flag, and run() performs a posted action, with the
 * variant number picking the branch in each. The four Object fields hold captured arguments that
 * each branch casts back to its own types, so a handler only works when it is built with the
 * argument order its variant expects. The network branches resubmit part performance or send
 * analytics through DiagnoIntegrationFragment. The permission branches continue, ask again, or
 * start IVR and rotation tests. The last branch shows a help popup that cannot be cancelled and
 * then sends a PDD status.
 */
package app.binding2;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import backlight.BacklightHelper;
import app.diagno.bridge.ResultDispatchLambda;
import app.diagno.timer.TestItemViewHolder;
import app.diagnostic.collect.LambdaDispatcher;
import androidx.appcompat.app.AlertDialog;
import dispatch.ContextModelClickHandler;
import app.listeners.Disposable;
import app.rotation.AutoRotationController;

import in.dortavel.diagno.capture.tests.CaptureHelpViewModel;
import in.dortavel.diagno.capture.ui.databinding.CshHelpPopupDialogBinding;
import in.dortavel.diagno.core.request.PartPerformanceRequest;
import in.dortavel.diagno.cam.tests.fcheckphoto.FCheckPhotoCameraViewModel;
import in.dortavel.diagno.core.request.QuoteRequestData;
import in.dortavel.diagno.core.types.EventTypes;
import in.dortavel.diagno.core.utils.signal.CshTelephonyInfo;
import in.dortavel.diagno.core.viewmodels.BaseViewModel;
import in.dortavel.diagno.core.viewmodels.EventUIModel;
import in.dortavel.diagno.display.tests.lcdbacklight.LCDBacklightViewModel;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;
import in.dortavel.diagno.multimedia.tests.fcheckearspeaker.FCheckEarSpeakerViewModel;
import in.dortavel.diagno.integration.callback.FlowType;
import in.dortavel.diagno.rest.Resource;
import in.dortavel.diagno.sensors.tests.ivr.Ivr1ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.Ivr2ViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrEsimViewModel;
import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;
import in.dortavel.diagno.sensors.types.SensorTestType;
import in.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding;
import in.dortavel.diagno.sensors.ui.tests.ivr.IvrTestViewHolder;
import in.dortavel.diagno.sensors.ui.tests.ivr.IvrUiController;
import in.dortavel.diagno.ui.base.events.resolver.UIEventResolver;
import in.dortavel.diagno.ui.base.models.EventUIItemModel;
import in.dortavel.diagno.ui.base.util.Misc;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import prompt.PromptSettings;
import retry.TestItemRetry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import in.dortavel.cec.app.R;

/**
 * Implements both Function1 and Runnable, so one object can be passed as a Kotlin callback or
 * wherever a Runnable is taken. invoke() and run() each switch on variant, but their numbers do
 * not share meanings: variant 1 submits part performance from invoke() but shows a biometric
 * prompt from run().
 */
public final class DiagnoActionHandler implements Function1, Runnable {

    // Selects which callback body invoke() runs.
    public final int variant;
    /**
     * Which field holds which argument depends on the constructor; for example, the variant-8
     * constructor puts the String in second and the view model in third.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * Builds the help-popup handler. invoke() reaches it through its default branch because no
     * case handles 8, and the String becomes the status passed to sendCurrentPddStatusWoS.
     */
    public DiagnoActionHandler(TestItemViewHolder testItemViewHolder, CaptureHelpViewModel captureHelpViewModel, FragmentActivity fragmentActivity, String str) {
        this.variant = 8;
        this.first = testItemViewHolder;
        this.third = captureHelpViewModel;
        this.fourth = fragmentActivity;
        this.second = str;
    }

    /**
     * Builds variant 1. The invoice number is captured as a Ref.ObjectRef and read through element
     * only when invoke() runs, so any value assigned to it after construction is the one
     * submitted.
     */
    public DiagnoActionHandler(DiagnoIntegrationFragment diagnoIntegrationFragment, Ref.ObjectRef invoiceNo, String str, QuoteRequestData quoteRequestData) {
        this.variant = 1;
        this.first = diagnoIntegrationFragment;
        this.third = invoiceNo;
        this.second = str;
        this.fourth = quoteRequestData;
    }

    /**
     * General form for the other invoke() variants: the arguments land in first to fourth in order
     * and the last int is the variant, so the caller must match that case's casts or invoke()
     * throws ClassCastException.
     */
    public DiagnoActionHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object it) {
        BluetoothManager bluetoothManager;
        boolean allGranted;
        int currentRetries;
        // Every branch returns unit. ivrUiController and bluetoothAdapter start null because cases
        // 3, 5 and 6 rely on that default when no service or activity is available.
        Unit unit = Unit.INSTANCE;
        IvrUiController ivrUiController = null;
        BluetoothAdapter bluetoothAdapter = null;
        switch (this.variant) {
            case 0:
                DiagnoIntegrationFragment fragment = (DiagnoIntegrationFragment) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                PartPerformanceRequest partPerformanceRequest = (PartPerformanceRequest) this.fourth;
                Resource response = (Resource) it;
                DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                // Only ERROR and SUCCESS act; any other status, such as LOADING, changes nothing.
                // On error the progress indicator is hidden before the retry decision.
                if (response.getStatus() == Resource.Status.ERROR) {
                    fragment.hideProgress();
                    currentRetries = fragment.retryCount;
                    // retryCount lives on the fragment, so every request made through it shares
                    // the count. Traced from 0: the first three errors raise it to 1, 2 and 3 and
                    // resubmit each time, and the fourth error sees 3 > 2 and sends analytics
                    // instead.
                    if (currentRetries > 2) {
                        fragment.submitAnalytics(str, str2);
                    } else {
                        fragment.retryCount = currentRetries + 1;
                        fragment.submitPartPerformance(partPerformanceRequest, str, str2);
                    }
                }
                // Success goes straight to analytics, and the retry counter is not reset here.
                if (response.getStatus() == Resource.Status.SUCCESS) {
                    fragment.submitAnalytics(str, str2);
                }
                return unit;
            case 1:
                DiagnoIntegrationFragment fragment2 = (DiagnoIntegrationFragment) this.first;
                Ref.ObjectRef invoiceNo = (Ref.ObjectRef) this.third;
                String str3 = (String) this.second;
                QuoteRequestData quoteRequestData = (QuoteRequestData) this.fourth;
                Resource response2 = (Resource) it;
                DiagnoIntegrationFragment.Companion companion2 = DiagnoIntegrationFragment.Companion;
                // Both ERROR and SUCCESS pass this test, so the next step runs once the call
                // settles, whatever its outcome.
                if (response2.getStatus() != Resource.Status.LOADING) {
                    // The stored flow type decides the step: for the FlowType value compared here
                    // only analytics are sent, and for any other flow the part performance request
                    // carried in the quote data is submitted.
                    if (Intrinsics.areEqual(fragment2.getPreferenceUtils().getFlowType(), FlowType.AMAZON.getValue())) {
                        fragment2.submitAnalytics((String) invoiceNo.element, str3);
                    } else {
                        fragment2.submitPartPerformance(quoteRequestData.getPartPerformanceRequest(), (String) invoiceNo.element, str3);
                    }
                }
                return unit;
            case 2:
                BaseViewModel viewModel = (LCDBacklightViewModel) this.first;
                BacklightHelper host = (BacklightHelper) this.second;
                FragmentActivity eventActivity = (FragmentActivity) this.third;
                View anchorView = (View) this.fourth;
                Boolean show = (Boolean) it;
                // getValue() reads the UI model at the moment of the call, so the CONFIRM config
                // comes from the latest state. UIEventResolver shows it over anchorView with two
                // click handlers built from the same helper and view model.
                EventUIItemModel eventConfig = Misc.INSTANCE.getEventConfig((EventUIModel) viewModel.uiModel().getValue(), EventTypes.CONFIRM);
                UIEventResolver.INSTANCE.resolveUIEvent(eventConfig, null, eventActivity, anchorView, new LambdaDispatcher(10, host, viewModel), new ContextModelClickHandler(3, host, viewModel));
                return unit;
            case 3:
                Context context = (Context) this.first;
                androidx.activity.result.ActivityResultLauncher btEnableLauncher = (androidx.activity.result.ActivityResultLauncher) this.second;
                Function1 onDone = (Function1) this.third;
                MutableState hasTriedLauncher = (MutableState) this.fourth;
                // The argument is a permission-request result: each key is a permission name and
                // each value says whether it was granted.
                Map perms = (Map) it;
                // allGranted ends true for an empty map or when every value is true, and the loop
                // stops at the first false. For example, {BLUETOOTH_CONNECT=true,
                // BLUETOOTH_SCAN=false} gives false.
                if (!perms.isEmpty()) {
                    Iterator iterator = perms.entrySet().iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            if (!((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue()) {
                                allGranted = false;
                                break;
                            }
                        } else {
                            allGranted = true;
                            break;
                        }
                    }
                } else {
                    allGranted = true;
                }
                // Results that hold neither Bluetooth permission skip the adapter check entirely
                // and report TRUE to onDone.
                if (perms.containsKey("android.permission.BLUETOOTH") || perms.containsKey("android.permission.BLUETOOTH_CONNECT")) {
                    if (allGranted) {
                        // "bluetooth" is the Context.BLUETOOTH_SERVICE name. If the service is not
                        // a BluetoothManager, bluetoothManager stays null, so bluetoothAdapter
                        // keeps its null start value.
                        Object systemService = context.getSystemService("bluetooth");
                        if (systemService instanceof BluetoothManager) {
                            bluetoothManager = (BluetoothManager) systemService;
                        } else {
                            bluetoothManager = null;
                        }
                        if (bluetoothManager != null) {
                            bluetoothAdapter = bluetoothManager.getAdapter();
                        }
                        // The enable request is launched only when an adapter exists and is off,
                        // hasTriedLauncher is still false, and BLUETOOTH_CONNECT checks as granted
                        // (0 is PERMISSION_GRANTED).
                        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled() && !((Boolean) hasTriedLauncher.getValue()).booleanValue() && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0) {
                            // Setting the flag before launching means a later result with the same
                            // state will not open the enable screen a second time. This path
                            // returns without calling onDone.
                            hasTriedLauncher.setValue(Boolean.TRUE);
                            btEnableLauncher.launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                            return unit;
                        }
                    }
                    // Reached when a permission was refused, no adapter exists, the adapter is
                    // already on, or the enable screen was already tried; each of these reports
                    // TRUE.
                    onDone.invoke(Boolean.TRUE);
                } else {
                    onDone.invoke(Boolean.TRUE);
                }
                return unit;
            case 4:
                State cameraLauncherState = (MutableState) this.first;
                MutableState cameraGranted = (MutableState) this.second;
                MutableState cameraRetryCount = (MutableState) this.third;
                MutableState triggerRetry = (MutableState) this.fourth;
                Boolean granted = (Boolean) it;
                // A grant sets cameraGranted and nothing else; a refusal never sets it back to
                // false.
                if (granted.booleanValue()) {
                    cameraGranted.setValue(Boolean.TRUE);
                } else if (((Number) cameraRetryCount.getValue()).intValue() < 2) {
                    cameraRetryCount.setValue(Integer.valueOf(((Number) cameraRetryCount.getValue()).intValue() + 1));
                    // The launcher is read from a State at call time. While that state is still
                    // null, the count is raised but no request is shown.
                    androidx.activity.result.ActivityResultLauncher launcher = (androidx.activity.result.ActivityResultLauncher) cameraLauncherState.getValue();
                    if (launcher != null) {
                        launcher.launch("android.permission.CAMERA");
                    }
                } else {
                    triggerRetry.setValue(Boolean.TRUE);
                }
                return unit;
            case 5:
                List<String> list = (List) this.first;
                IvrTestViewHolder holder = (IvrTestViewHolder) this.second;
                FragmentActivity activity = (FragmentActivity) this.third;
                IvrViewModel ivrViewModel = (Ivr1ViewModel) this.fourth;
                Boolean granted2 = (Boolean) it;
                // The auto-rotation test starts only if its id is in the list. Its controller is
                // read from the holder's delegate, which variants 6 and 7 use on the same holder
                // too.
                if (list.contains(SensorTestType.AUTO_ROTATION.getId())) {
                    ((AutoRotationController) holder.autoRotationController$delegate.getValue()).startRotationTest(activity, ivrViewModel, null, new ResultDispatchLambda(16, ivrViewModel));
                }
                boolean z = false;
                // The IVR controller is built once per holder; later calls find
                // holder.ivrController set and go straight to re-anchoring.
                if (holder.ivrController == null) {
                    FragmentActivity fragmentActivity = holder.fragment;
                    // Without an attached activity, ivrUiController keeps its null start value.
                    // The holder field then stays null, initController receives null, and the test
                    // is not started below.
                    if (fragmentActivity != null) {
                        CshTelephonyInfo cshTelephonyInfo = new CshTelephonyInfo(fragmentActivity);
                        cshTelephonyInfo.refresh();
                        // This variant reads the first SIM operator number. autoDetected is true
                        // only when that number is non-null and non-empty, so an empty string
                        // gives false.
                        ivrViewModel.setPhoneNum(cshTelephonyInfo.getSimOperatorNumber1());
                        String phoneNum2 = ivrViewModel.getPhoneNum();
                        if (phoneNum2 == null || phoneNum2.length() == 0) {
                            z = true;
                        }
                        ivrViewModel.setAutoDetected(!z);
                        ivrUiController = new IvrUiController(ivrViewModel, fragmentActivity, fragmentActivity);
                    }
                    holder.ivrController = ivrUiController;
                    ivrViewModel.initController(ivrUiController);
                }
                IvrUiController ivrUiController2 = holder.ivrController;
                if (ivrUiController2 != null) {
                    // The anchor is set on every call, so the controller always uses this holder's
                    // current root view.
                    ivrUiController2.anchorView = holder.binding.getRoot();
                }
                if (holder.ivrController != null) {
                    ivrViewModel.startDiagnoseStart();
                }
                return unit;
            // Same flow as variant 5, but for an Ivr2ViewModel, reading the second SIM operator
            // number instead.
            case 6:
                List<String> list2 = (List) this.first;
                IvrTestViewHolder holder2 = (IvrTestViewHolder) this.second;
                FragmentActivity activity2 = (FragmentActivity) this.third;
                IvrViewModel ivrViewModel2 = (Ivr2ViewModel) this.fourth;
                Boolean granted3 = (Boolean) it;
                if (list2.contains(SensorTestType.AUTO_ROTATION.getId())) {
                    ((AutoRotationController) holder2.autoRotationController$delegate.getValue()).startRotationTest(activity2, ivrViewModel2, null, new ResultDispatchLambda(17, ivrViewModel2));
                }
                boolean z2 = false;
                if (holder2.ivrController == null) {
                    FragmentActivity fragmentActivity2 = holder2.fragment;
                    if (fragmentActivity2 != null) {
                        CshTelephonyInfo cshTelephonyInfo2 = new CshTelephonyInfo(fragmentActivity2);
                        cshTelephonyInfo2.refresh();
                        ivrViewModel2.setPhoneNum(cshTelephonyInfo2.getSimOperatorNumber2());
                        String phoneNum3 = ivrViewModel2.getPhoneNum();
                        if (phoneNum3 == null || phoneNum3.length() == 0) {
                            z2 = true;
                        }
                        ivrViewModel2.setAutoDetected(!z2);
                        ivrUiController = new IvrUiController(ivrViewModel2, fragmentActivity2, fragmentActivity2);
                    }
                    holder2.ivrController = ivrUiController;
                    ivrViewModel2.initController(ivrUiController);
                }
                IvrUiController ivrUiController3 = holder2.ivrController;
                if (ivrUiController3 != null) {
                    ivrUiController3.anchorView = holder2.binding.getRoot();
                }
                if (holder2.ivrController != null) {
                    ivrViewModel2.startDiagnoseStart();
                }
                return unit;
            // The eSIM variant marks the model as started and may start auto-rotation, but it
            // creates no IVR controller and never calls startDiagnoseStart. Its argument order
            // also differs, with the view model in first.
            case 7:
                IvrViewModel ivrViewModel3 = (IvrEsimViewModel) this.first;
                List<String> list3 = (List) this.second;
                IvrTestViewHolder holder3 = (IvrTestViewHolder) this.third;
                FragmentActivity activity3 = (FragmentActivity) this.fourth;
                Boolean started = (Boolean) it;
                ivrViewModel3.setStarted(true);
                if (list3.contains(SensorTestType.AUTO_ROTATION.getId())) {
                    ((AutoRotationController) holder3.autoRotationController$delegate.getValue()).startRotationTest(activity3, ivrViewModel3, null, new ResultDispatchLambda(18, ivrViewModel3));
                }
                return unit;
            // Reached for variant 8, which the help-popup constructor sets, and for any variant
            // not listed above.
            default:
                TestItemViewHolder holder4 = (TestItemViewHolder) this.first;
                CaptureHelpViewModel item = (CaptureHelpViewModel) this.third;
                FragmentActivity activity4 = (FragmentActivity) this.fourth;
                String currentPDDStatus = (String) this.second;
                Boolean granted4 = (Boolean) it;
                Context context2 = holder4.lifecycleOwner;
                // lifecycleOwner is used as the Context. When it is null no popup is shown, but
                // the PDD status below is still sent.
                if (context2 != null) {
                    LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                    Resources resources = context2.getResources();
                    // Title and button text come from the Resources returned by
                    // LocalizationUtility rather than directly from the context's own Resources.
                    Resources localizationResources = localizationUtility.getLocalizedResources(context2, resources);
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context2);
                    String string = localizationResources.getString(R.string.help_popup_title);
                    CshHelpPopupDialogBinding popupBinding = CshHelpPopupDialogBinding.inflate(LayoutInflater.from(context2), null, false);
                    View root = popupBinding.getRoot();
                    dialogBuilder.setView(root);
                    popupBinding.title.setText(string);
                    // 8 is View.GONE, so the subtitle takes no space in the layout.
                    popupBinding.subtitle.setVisibility(8);
                    popupBinding.swipeBtn.setText(localizationResources.getString(R.string.swipe_to_continue));
                    Dialog dialog = dialogBuilder.create();
                    // The listener is given the dialog created just above, together with the
                    // holder and the item, so the swipe handler works on this dialog instance.
                    popupBinding.swipeBtn.setOnActiveListener(new Disposable(holder4, item, 11, dialog));
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                        // drawing shows around the content.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    // Because the dialog is not cancelable, back presses and outside taps do not
                    // close it.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                // show() does not block, so this status is sent straight away, before the user
                // swipes.
                item.sendCurrentPddStatusWoS(activity4, currentPDDStatus);
                return unit;
        }
    }

    /**
     * The posted form: first and second are what the kind works on, third its extra. Kind 1 shows
     * the face prompt, 3 asks the LCD backlight question again on a later resume, 4, 11 and 16 resend
     * a status after a failed send.
     */
    public DiagnoActionHandler(Object first, Object second, int kind, Object third) {
        // fourth is left null in this form, and no run() branch reads it.
        this.variant = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = null;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 1: {
                PromptSettings settings = (PromptSettings) this.third;
                // build() rejects an empty negative button text when device credentials are not
                // allowed, so settings.negativeButtonText must be non-empty.
                BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(settings.title)
                        .setSubtitle(settings.subtitle)
                        .setNegativeButtonText(settings.negativeButtonText)
                        .setConfirmationRequired(settings.confirmationRequired)
                        .build();
                ((BiometricPrompt) this.second).authenticate(promptInfo);
                return;
            }
            case 3: {
                TestItemViewHolder holder = (TestItemViewHolder) this.first;
                // itemBinding must be a CshTestListItemLayoutBinding, and its root becomes the
                // anchor. Here second must be the LCDBacklightViewModel and third the
                // FragmentActivity, to match variant 2's casts.
                View anchor = ((CshTestListItemLayoutBinding) holder.itemBinding).getRoot();
                // The same confirm question the dialog's result asks (variant 2).
                new DiagnoActionHandler(this.second, holder.helper, this.third, anchor, 2).invoke(Boolean.TRUE);
                return;
            }
            // Kinds 4, 11 and 16 pass second as the status string and third as the data map,
            // unchanged, to the target's send method.
            case 4:
                ((FCheckEarSpeakerViewModel) this.first).sendStatusLocal((String) this.second, (Map) this.third);
                return;
            case 11:
                ((FCheckPhotoCameraViewModel) this.first).sendStatusLocal((String) this.second, (Map) this.third);
                return;
            case 16:
                ((TestItemRetry) this.first).sendStatus((String) this.second, (Map) this.third);
                return;
            // Any kind outside 1, 3, 4, 11 and 16 throws instead of doing nothing.
            default:
                throw new IllegalStateException("No posted action for kind " + this.variant);
        }
    }
}
