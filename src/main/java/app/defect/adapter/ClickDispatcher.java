/*
 * Routes a click on any view it is attached to into one of twenty-two branches, chosen by the
 * integer kind fixed at construction. Each branch casts the single stored target to a different
 * type and calls into it. Branches share no state beyond target, and each returns right after its
 * action. Kinds 15, 17 and 19 all expect a TestButtonClickHandler and differ only in the
 * view-model type they expect inside it. ItemsAdapter creates kind 0 for its header row.
 */
package app.defect.adapter;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.appcompat.app.AlertDialog;

import listeners.DialogButtonListener;

import controller.BoxQrController;

import dispatch.ActionDispatcher;



import diagno.ui.tests.TestButtonClickHandler;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.material.datepicker.v_2;
import com.google.android.material.textfield.r_2;

import app.pdd.ui.ImagePreviewDialog;

import kotlinx.coroutines.BuildersKt;

import in.dortavel.capture.fragment.EndTestFragment;
import in.dortavel.cdp.databinding.FragmentScanFragmentBinding;
import in.dortavel.cdp.ui.utils.CshPasscodeView;
import in.dortavel.cec.app.ui.activities.HomeActivity;
import in.dortavel.diagno.cam.tests.torch.FlashlightViewModel;
import in.dortavel.diagno.cam.tests.torch.front.FrontFlashlightViewModel;
import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.core.utils.log.CshLogger;
import in.dortavel.diagno.device.tests.vibration.VibrationViewModel;
import in.dortavel.diagno.diagno.DiagnoActivity;
import in.dortavel.diagno.display.ui.databinding.CshFragmentIxdaTraBinding;
import in.dortavel.diagno.rest.jarvisapi.part.PartPerformRepository;
import in.dortavel.diagno.rest.network.CshNetHelper;

import in.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;

import fingerprint.ui.FingerprintTestViewHolder;
import app.ui.adapters.MultiTypeHolder;

import app.ui.transition.OneplusSetupController;

import app.diagno.actions.DiagnoEffectLambda;

import app.diagno.fragments2.PopupBottomSheet;

import app.localization3.LanguageListState;

import app.diagnostics.base.BaseDiagnoActivity;

import app.barcode.ui.BarcodeScanFragment;

import app.ixdatra.ui.IxdaTraFragment;

import app.diagno.speaker.SpeakerActionCallback;
import app.diagno.speaker.SpeakerTestPresenter;

/**
 * Click listener that routes each click to one of several targets, chosen by {@code kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Fixed branch selector, read on every click; see the constructor for its valid range.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. It is stored as Object, so its type is checked only by the
     * cast inside onClick.
     */
    public final Object target;

    /**
     * kind picks the branch in onClick and must match the runtime type of target. A mismatch only
     * shows up as a ClassCastException when the view is clicked. Kinds outside 0 to 20 fall
     * through to the IxdaTraFragment branch.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The clicked view v is passed on only for kinds 2 and 5; every other branch ignores it.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0: {
                // Header row of ItemsAdapter: if the owner has not yet assigned onHeaderClick, the
                // click does nothing.
                Function0 listener = ((ItemsAdapter) target).onHeaderClick;
                if (listener != null) {
                    listener.invoke();
                }
                return;
            }

            case 1: {
                CshPasscodeView view = (CshPasscodeView) target;
                // The reveal state is flipped first, so the icon choice and the per-digit updates
                // below use the new value.
                view.showPasscode = !view.showPasscode;
                ImageView imageView = view.toggleIcon;
                // A null toggleIcon throws here, after showPasscode has already been flipped.
                Intrinsics.checkNotNull(imageView);
                int drawableRes = view.showPasscode
                        ? R.drawable.cash_ic_close_eye
                        : R.drawable.cash_ic_eye;
                imageView.setImageResource(drawableRes);
                int len = view.passcodeLength;
                // Walks the first passcodeLength entries of digitFields, so that list must hold at
                // least that many EditTexts. Empty fields are skipped: with digits typed only in
                // fields 0 and 1, just those two are updated.
                for (int i = 0; i < len; i++) {
                    String text = ((EditText) view.digitFields.get(i)).getText().toString();
                    if (text != null && text.length() != 0) {
                        view.setIconVisibility(i, view.showPasscode);
                    }
                }
                return;
            }

            case 2: {
                BaseTestItemViewHolder.onItemClick((BaseTestItemViewHolder) target, v);
                return;
            }

            case 3: {
                FingerprintTestViewHolder viewHolder = (FingerprintTestViewHolder) target;
                // The holder's position field carries the controller; when it is null the click
                // does nothing.
                OneplusSetupController controller = (OneplusSetupController) viewHolder.position;
                if (controller != null) {
                    FragmentActivity host = (FragmentActivity) controller.activity;
                    Retrofit retrofit = CshNetHelper.INSTANCE.getRetrofitClient(host);
                    // Without a Retrofit client the repository is left as it was, and the flow
                    // still continues.
                    if (retrofit == null) {
                        CshLogger.INSTANCE.d("DiagnoIntegrationViewModel", "retrofitClient is null");
                    } else {
                        controller.partPerformRepository = new PartPerformRepository(retrofit);
                    }
                    // Supported devices get a fresh BoxQrController whose callback routes back to
                    // this controller through MultiTypeHolder kind 18. Unsupported devices finish
                    // at once with a null result.
                    if (controller.isSetupSupported()) {
                        BoxQrController verifierQr = new BoxQrController();
                        verifierQr.callback = new MultiTypeHolder(18, controller);
                        // Only a true result from setup is logged; a false result adds no log
                        // line.
                        if (verifierQr.setup(new ActionDispatcher(15), host)) {
                            CshLogger.INSTANCE.d("OneplusSetup", "success");
                        }
                    } else {
                        controller.complete(null);
                    }
                }
                return;
            }

            case 4: {
                // Shows the stored camera log data after more than 15 taps.
                HomeActivity homeActivity = (HomeActivity) target;
                // The tap count lives on the activity, so it persists across clicks and is reset
                // only after the dialog opens.
                homeActivity.counter++;
                PreferenceUtils preferenceUtils = homeActivity.preferenceUtils;
                // PreferenceUtils is created lazily from the Application and cached on the
                // activity for later taps.
                if (preferenceUtils == null) {
                    Application application = homeActivity.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    preferenceUtils = new PreferenceUtils(application);
                    homeActivity.preferenceUtils = preferenceUtils;
                }
                String stringValue = preferenceUtils.getString("CAM_DATA");
                // While CAM_DATA is missing or empty the counter keeps climbing, so once data
                // appears the very next tap (any count above 15) opens the dialog.
                if (homeActivity.counter > 15 && stringValue != null && stringValue.length() != 0) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(homeActivity);
                    alertDialogBuilder.setTitle("Log Data");
                    alertDialogBuilder.setMessage(stringValue);
                    DialogButtonListener buttonListener = new DialogButtonListener(0);
                    alertDialogBuilder.setPositiveButton("OK", buttonListener);
                    alertDialogBuilder.create().show();
                    // After the reset, another 16 taps are needed to show the dialog again.
                    homeActivity.counter = 0;
                }
                return;
            }

            case 5: {
                DiagnoActivity.handleBackClick((DiagnoActivity) target, v);
                return;
            }

            case 6: {
                SpeakerTestPresenter presenter = (SpeakerTestPresenter) target;
                // Restarts the speaker test and hands the presenter back through
                // SpeakerActionCallback kind 6.
                presenter.viewModel.reStartTest(new SpeakerActionCallback(presenter, 6));
                return;
            }

            case 7: {
                PopupBottomSheet sheet = (PopupBottomSheet) target;
                // The sheet closes only when no popups are queued; otherwise the click has no
                // effect.
                if (sheet.pendingPopups.isEmpty()) {
                    sheet.dismiss();
                }
                return;
            }

            case 8: {
                v_2 v2 = (v_2) target;
                v2.o0.setEnabled(v2.j().isSelectionComplete());
                v2.m0.toggle();
                v2.b0 = v2.b0 == 1 ? 0 : 1;
                v2.n(v2.m0);
                v2.m();
                return;
            }

            case 9: {
                com.google.android.material.textfield.c_2 textLayout = (com.google.android.material.textfield.c_2) target;
                // The text is cleared only when both the EditText and its Editable exist. q() runs
                // whenever the EditText exists, even if its text was null.
                EditText editText = textLayout.i;
                if (editText != null) {
                    Editable textValue = editText.getText();
                    if (textValue != null) {
                        textValue.clear();
                    }
                    textLayout.q();
                }
                return;
            }

            case 10: {
                ((com.google.android.material.textfield.h_2) target).u();
                return;
            }

            case 11: {
                r_2 textInputLayout = (r_2) target;
                EditText editText = textInputLayout.f;
                if (editText != null) {
                    // The caret position is saved before the switch and restored afterwards. A
                    // negative value, meaning no selection, is not restored.
                    int start = editText.getSelectionEnd();
                    EditText editText2 = textInputLayout.f;
                    // A PasswordTransformationMethod is removed; anything else, including none, is
                    // replaced by one, so each click swaps masked and plain text.
                    if (editText2 != null && editText2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        textInputLayout.f.setTransformationMethod(null);
                    } else {
                        textInputLayout.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (start >= 0) {
                        textInputLayout.f.setSelection(start);
                    }
                    textInputLayout.q();
                }
                return;
            }

            case 12: {
                ((Function0) ((ItemsPresenter) target).onAction).invoke();
                return;
            }

            case 13: {
                ImagePreviewDialog imagePreviewDialog = (ImagePreviewDialog) target;
                // Throws if target is null, before the dialog is dismissed.
                Intrinsics.checkNotNullParameter(imagePreviewDialog, "this$0");
                imagePreviewDialog.dismiss();
                return;
            }

            case 14: {
                ((in.dortavel.diagno.sensors.ui.tests.ivr.BarcodeScanFragment) target).dismiss();
                return;
            }

            case 15: {
                ((VibrationViewModel) ((TestButtonClickHandler) target).viewModel).relaunchVibrationTest();
                return;
            }

            case 16: {
                EndTestFragment endTestFragment = (EndTestFragment) target;
                Intrinsics.checkNotNullParameter(endTestFragment, "this$0");
                endTestFragment.handleBackPress();
                return;
            }

            case 17: {
                ((FrontFlashlightViewModel) ((TestButtonClickHandler) target).viewModel).reStartTest();
                return;
            }

            case 18: {
                BaseDiagnoActivity activity = (BaseDiagnoActivity) target;
                LanguageListState dialog = new LanguageListState();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // The dialog is added only when no fragment with this tag is present, so repeated
                // clicks do not stack copies. commitAllowingStateLoss lets the commit go through
                // even after the activity state is saved.
                if (supportFragmentManager.findFragmentByTag("") == null) {
                    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    fragmentTransaction.add(0, dialog, "");
                    fragmentTransaction.commitAllowingStateLoss();
                }
                return;
            }

            case 19: {
                ((FlashlightViewModel) ((TestButtonClickHandler) target).viewModel).reStartTest();
                return;
            }

            case 20: {
                BarcodeScanFragment barcodeScanFragment = (BarcodeScanFragment) target;
                FragmentScanFragmentBinding scanBinding = barcodeScanFragment.binding;
                if (scanBinding == null) {
                    // Throws UninitializedPropertyAccessException; the throw that follows is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf turns a null Editable into the text "null", which is then
                // submitted.
                barcodeScanFragment.submitScannedValue(String.valueOf(scanBinding.etBarcode.getText()), false);
                return;
            }

            default: {
                IxdaTraFragment ixdaTraFragment = (IxdaTraFragment) target;
                // Without a selected color the branch only shows a short toast; duration 0 is
                // Toast.LENGTH_SHORT.
                if (ixdaTraFragment.selectedColor != null) {
                    CshFragmentIxdaTraBinding binding = ixdaTraFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.setShowDropdownSelection(false);
                    CshFragmentIxdaTraBinding binding2 = ixdaTraFragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Applies the hidden dropdown state immediately rather than on the next frame.
                    binding2.executePendingBindings();
                    LifecycleOwner viewLifecycleOwner = ixdaTraFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                    // The coroutine runs in the view's lifecycle scope, so it is cancelled when
                    // the fragment's view is destroyed. It is launched before the context check,
                    // so it runs even when the steps below are skipped.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DiagnoEffectLambda(ixdaTraFragment, null, 0));
                    Context context = ixdaTraFragment.getContext();
                    // A detached fragment has no context, so the title, handler and dismiss steps
                    // are skipped.
                    if (context != null) {
                        LocalizationUtility utility = LocalizationUtility.INSTANCE;
                        Resources resources = context.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                        // The title text comes from resources localized by LocalizationUtility,
                        // not from the context's own resources.
                        Resources localizedResources = utility.getLocalizedResources(context, resources);
                        CshFragmentIxdaTraBinding binding3 = ixdaTraFragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding3.title.setText(localizedResources.getString(R.string.test_title));
                        Looper mainLooper = Looper.getMainLooper();
                        // Each pass replaces any earlier handler with a new main-looper Handler.
                        // The handler is set before the dismiss runnable is run directly on this
                        // thread.
                        ixdaTraFragment.handler = new Handler(mainLooper);
                        ixdaTraFragment.getDismissRunnable().run();
                    }
                } else {
                    Toast.makeText(ixdaTraFragment.getContext(), "Please select color", 0).show();
                }
                return;
            }

        }
    }
}
