/*
 * Runs one boolean-driven action, chosen by kind, against a target object given at construction,
 * so the action can be posted to an executor or handler as a Runnable. Kind 0 switches the
 * FontLoadRequest's active state, failing or resuming pending options work. Kinds 1, 2 and 4 show,
 * hide, enable or disable UI or callbacks. Kind 3 ends PrimaryActivity with a result, and any
 * other kind updates a RelativeMoveTo. The target is cast to the type its kind expects, so a
 * mismatched pair throws ClassCastException when run.
 */
package app.camera;

import app.concurrent.ImageConverter;

import kotlin.Lazy;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import android.content.Intent;
import android.widget.TextView;

import androidx.camera.core.CameraControl;

import com.google.android.material.bottomsheet.h_2;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.cdp.ui.main.MainActivity;
import in.dortavel.localization.core.LanguageSetting;
import in.dortavel.localization.core.LocalizationDelegate;
import in.dortavel.pdd.common.net.response.PDDConfig;

import java.util.Locale;

import app.control.Camera2CameraControlImpl;
import app.control.RelativeMoveTo;

import testing.TestCallbacks;

import app.hardware.util.HardwareUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run and the type that target is cast to.
     */
    public final int kind;
    /**
     * The value applied; its meaning depends on kind, such as active, shown or successful.
     */
    public final boolean flag;
    public final Object target;

    public DispatchRunnable(Object target, boolean flag, int i) {
        this.kind = i;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        boolean flag = this.flag;
        String pddTxnId = null;
        int zero = 0;
        switch (kind) {
            case 0:
                FontLoadRequest fontLoadRequest = (FontLoadRequest) this.target;
                // Does nothing when the state is unchanged, so repeated posts with the same flag
                // have no effect.
                if (fontLoadRequest.isStarted != flag) {
                    fontLoadRequest.isStarted = flag;
                    // On deactivation the pending options future fails, so its caller is not left
                    // waiting; clearing the field keeps it from being failed twice.
                    if (!flag) {
                        CameraControl.OperationCanceledException cameraControl$OperationCanceledException = new CameraControl.OperationCanceledException("The camera control has became inactive.");
                        Completer pendingCompleter = fontLoadRequest.cancelCallback;
                        if (pendingCompleter != null) {
                            pendingCompleter.setException(cameraControl$OperationCanceledException);
                            fontLoadRequest.cancelCallback = null;
                            break;
                        }
                    } else if (fontLoadRequest.isCancelled) {
                        Camera2CameraControlImpl cameraControl = fontLoadRequest.executor;
                        cameraControl.getClass();
                        ImageConverter.observe(HardwareUtils.executeAsync(new h_2(8, cameraControl))).addListener(new TaskRunner(zero, fontLoadRequest), fontLoadRequest.config);
                        fontLoadRequest.isCancelled = false;
                        break;
                    }
                }
                break;
            case 1:
                LocalizationDelegate localizationDelegate = (LocalizationDelegate) this.target;
                if (flag) {
                    localizationDelegate.getProgressDialog$localization_sdk_release().show();
                    break;
                } else {
                    localizationDelegate.getProgressDialog$localization_sdk_release().dismiss();
                    break;
                }
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                int mode = MainActivity.MODE_DEFAULT;
                // Visibility 0 is VISIBLE and 8 is GONE; the badge shows the saved language, or
                // English by default, so "en" becomes "EN".
                if (flag) {
                    mainActivity.getBaseBinding().langContainer.setVisibility(0);
                    TextView textView = mainActivity.getBaseBinding().langCodeTv;
                    String language = LanguageSetting.getLanguageWithDefault(mainActivity, new Locale("en")).getLanguage();
                    Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                    // Locale.ROOT keeps the upper-casing independent of the device locale.
                    String upperCase = language.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    textView.setText(upperCase);
                    break;
                } else {
                    mainActivity.getBaseBinding().langContainer.setVisibility(8);
                    break;
                }
            case 3:
                PrimaryActivity primaryActivity = (PrimaryActivity) this.target;
                String flowTypeKey = PrimaryActivity.KEY_FLOW_TYPE;
                Lazy viewModelLazy = primaryActivity.viewModel;
                Intent intent = new Intent();
                // On success the transaction id from the current config is recorded as the final
                // id for the decided flow mode and returned; checkNotNull throws if the config or
                // its id is missing.
                if (flag) {
                    PDDConfig pDDConfig = (PDDConfig) ((CaptureViewModel) viewModelLazy.getValue()).getMPddConfig().getValue();
                    if (pDDConfig != null) {
                        pddTxnId = pDDConfig.getPddTxnId();
                    }
                    Intrinsics.checkNotNull(pddTxnId);
                    ((CaptureViewModel) viewModelLazy.getValue()).updateFlowData(primaryActivity, ((CaptureViewModel) viewModelLazy.getValue()).getFlowTypeDecided().getMode(), "PDD_ID_TYPE_FINAL", pddTxnId);
                    intent.putExtra("pdd_transaction_id", pddTxnId);
                } else {
                    String pddIdFor = ((CaptureViewModel) viewModelLazy.getValue()).getPddIdFor(((CaptureViewModel) viewModelLazy.getValue()).getFlowTypeDecided().getMode(), "PDD_ID_TYPE_FINAL");
                    if (pddIdFor != null) {
                        intent.putExtra("pdd_transaction_id", pddIdFor);
                    }
                }
                intent.putExtra("kreval", flag);
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED, and the same flag is also
                // carried in the extra.
                primaryActivity.setResult(flag ? -1 : 0, intent);
                primaryActivity.finish();
                primaryActivity.applyTransitionOverride();
                break;
            case 4:
                TestCallbacks testCallbacks = (TestCallbacks) this.target;
                if (flag) {
                    testCallbacks.enable();
                    break;
                } else {
                    testCallbacks.disable();
                    break;
                }
            default:
                RelativeMoveTo relativeMoveTo = (RelativeMoveTo) this.target;
                // enabled is always set to flag; updateStatus(false) is called only when enabling
                // while state is 4.
                if ((relativeMoveTo.enabled = flag) && relativeMoveTo.state == 4) {
                    relativeMoveTo.updateStatus(false);
                    break;
                }
                break;
        }
    }

    /**
     * Sets the same fields with flag first, so callers can pass the arguments in either order.
     */
    public DispatchRunnable(boolean flag, Object obj, int i) {
        this.kind = i;
        this.flag = flag;
        this.target = obj;
    }
}
