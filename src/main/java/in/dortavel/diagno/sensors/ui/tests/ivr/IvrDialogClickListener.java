/*
 * One OnClickListener class serves several IVR dialog buttons and picks its behavior from an
 * action code fixed at construction. Codes 0 and 2 request an OTP, 1 asks for confirmation in an
 * alert, 3 opens the barcode scanner and 4 returns to phone input. Any other code submits the
 * typed OTP. Each branch works through the IvrTestFragment it was given, so that fragment's
 * binding, view model and stored rid must be in place before the matching button is tapped.
 */
package in.dortavel.diagno.sensors.ui.tests.ivr;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.EmptyCoroutineContext;

import dialogs.FragmentDialogAction;

import dialogs.DialogAction;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import in.dortavel.diagno.sensors.tests.ivr.IvrViewModel;
import in.dortavel.diagno.sensors.ui.R;
import in.dortavel.diagno.sensors.ui.databinding.CshIvrTestDialogBinding;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.diagno.ui.base.util.ResourceProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.text.StringsKt;

/**
 * Click listener for the IVR test dialog views; the action selects what the click does.
 */
public final class IvrDialogClickListener implements View.OnClickListener {

    /**
     * Every branch reads and changes this dialog's views and state.
     */
    public final IvrTestFragment fragment;
    /**
     * The creator sets this; any value without its own case falls through to OTP submission.
     */
    public final int action;

    public IvrDialogClickListener(IvrTestFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Actions 0 and 2 are handled the same way.
                fragment.startOtpRequest();
                break;
            case 1:
                // The alert is built only when the fragment is attached and has a resource
                // provider; otherwise the tap does nothing.
                if (fragment.getContext() != null && fragment.resourceProvider != null) {
                    Context context = fragment.getContext();
                    ResourceProvider resourceProvider = fragment.resourceProvider;
                    String title = resourceProvider != null ? resourceProvider.getString(R.string.csh_dialog_title) : null;
                    resourceProvider = fragment.resourceProvider;
                    String message = resourceProvider != null ? resourceProvider.getString(R.string.csh_dialog_desc) : null;
                    resourceProvider = fragment.resourceProvider;
                    String positiveLabel = resourceProvider != null ? resourceProvider.getString(R.string.button_yes) : null;
                    resourceProvider = fragment.resourceProvider;
                    String negativeLabel = resourceProvider != null ? resourceProvider.getString(R.string.button_cancel) : null;
                    FragmentDialogAction positiveAction = new FragmentDialogAction(16, fragment);
                    DialogAction negativeAction = new DialogAction(22);
                    AlertDialogHelper.showAlertDialog(context, title, message, positiveLabel, true, negativeLabel, positiveAction, negativeAction, false, null);
                }
                break;
            case 2:
                fragment.startOtpRequest();
                break;
            case 3:
                String scannerTag = BarcodeScanFragment.class.getName();
                // Each tap creates a new scanner and stores it on the fragment. It is made
                // non-cancelable, so the back key and touches outside do not close it.
                fragment.barcodeHandler = new BarcodeScanFragment();
                BarcodeScanFragment scanner = fragment.barcodeHandler;
                Intrinsics.checkNotNull(scanner);
                scanner.setCancelable(false);
                scanner = fragment.barcodeHandler;
                Intrinsics.checkNotNull(scanner);
                // The new scanner starts with no child reference, so its onResume looks one up or
                // adds one.
                scanner.scannerFragment = null;
                scanner = fragment.barcodeHandler;
                if (scanner != null) {
                    // This links back to the fragment so that a valid scan is written into its
                    // phone field.
                    scanner.ivrFragment = fragment;
                }
                FragmentTransaction transaction = null;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        transaction = fragmentManager.beginTransaction();
                    }
                }
                if (transaction != null) {
                    BarcodeScanFragment scannerToAdd = fragment.barcodeHandler;
                    Intrinsics.checkNotNull(scannerToAdd);
                    // Container id 0 adds the scanner without placing it in a view, so as a
                    // DialogFragment it shows in its own window. Its tag is the class name.
                    transaction.add(0, scannerToAdd, scannerTag);
                }
                if (transaction != null) {
                    // Without an activity nothing is added, and the scanner stays only in
                    // barcodeHandler.
                    transaction.commitAllowingStateLoss();
                }
                break;
            case 4:
                IvrViewModel viewModel = fragment.viewModel;
                Intrinsics.checkNotNull(viewModel);
                // checkNotNull throws if the view model was never set, and the reset then runs
                // before the phone input is rebuilt.
                viewModel.resetNumberAndRid();
                // The rid kept from the send-OTP answer is dropped too; with it, initPhoneInput
                // would stay on the OTP screen.
                fragment.otpValue = null;
                fragment.initPhoneInput();
                break;
            default:
                // This branch submits the OTP. canStartTest gates it here and again before
                // progress is shown.
                if (fragment.viewModel != null && fragment.canStartTest()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        CshIvrTestDialogBinding currentSelection = fragment.binding;
                        if (currentSelection == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        CharSequence currentText = currentSelection.cshInputOtp.getText();
                        // Surrounding whitespace is trimmed, so " 4821 " is sent as "4821". An
                        // entry of "   " trims to "" and leads to the enter-OTP error below.
                        String inputOtp = currentText != null && currentText.length() != 0
                                ? StringsKt.trim(currentText.toString()).toString()
                                : null;

                        if (inputOtp != null && inputOtp.length() != 0) {
                            String phoneNum = fragment.phoneNum;
                            // Without a stored phone number, an attached activity or a passing
                            // canStartTest, the tap does nothing and shows no message.
                            if (phoneNum != null && fragment.viewModel != null && fragment.getActivity() != null && fragment.canStartTest()) {
                                fragment.showProgress();
                                CshIvrTestDialogBinding binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Submit stays disabled while the request runs, so a second tap
                                // cannot send it again; IvrResponseCallback re-enables it once a
                                // validation result arrives.
                                binding.cshOtpSubmit.setEnabled(false);
                                // otpValue holds the rid taken from the send-OTP response. When it
                                // is missing, a toast is shown; when it is null no request is
                                // launched either, so progress and submit are restored below.
                                if (fragment.otpValue == null || fragment.otpValue.length() == 0) {
                                    context = fragment.getContext();
                                    if (context != null) {
                                        Toast.makeText(context, "rid is missing", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                String currentRid = fragment.otpValue;
                                if (currentRid != null) {
                                    // Wraps the suspend call submitMobileRid as a coroutine block
                                    // and passes the block's continuation straight through.
                                    Function2 submitter = (scope, continuation) -> IvrMobileRidSubmitterKt.submitMobileRid(fragment, phoneNum, currentRid, inputOtp, (Continuation) continuation);
                                    try {
                                        // runBlocking blocks the thread that delivered the click
                                        // until submitMobileRid returns.
                                        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, submitter);
                                    } catch (InterruptedException e) {
                                        // This restores the interrupt flag, which is cleared when
                                        // InterruptedException is thrown.
                                        Thread.currentThread().interrupt();
                                    }
                                } else {
                                    fragment.dismissProgress();
                                    binding.cshOtpSubmit.setEnabled(true);
                                }
                            }
                        } else {
                            ResourceProvider resourceProvider = fragment.resourceProvider;
                            String emptyOtp = resourceProvider != null ? resourceProvider.getString(R.string.toast_please_enter_otp) : null;
                            // The error is shown even without a resource provider, in which case
                            // showError receives null.
                            fragment.showError(emptyOtp);
                        }
                    }
                }
                break;
        }
    }
}
