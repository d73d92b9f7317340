/*
 * Runs one of several actions on a PrimaryActivity, chosen by kind: kinds 0 and 4 reset the
 * session, kind 1 shows a toast, kind 2 prepares the config and QR request and registers status
 * and error observers, kind 3 finishes the activity with a restart result, and any other kind
 * shows the capture dialog at most once per active session. Other classes post these instances.
 * DialogAction kind 1 posts kind 0 after 200 ms, and ErrorOrVisibilityHandler runs kind 5 on the
 * UI thread after a socket timeout. All state lives on the activity and its CaptureViewModel, so
 * run each action on the main thread.
 */
package app.pdd.status;

import deferred.DeferredRunnable;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import app.capture.flow.PrimaryStatusObserver;
import app.pdd.ui.ObserverDelegate;
import app.ui.helpers.StringResolver;

import com.google.gson.Gson;

import in.dortavel.capture.PrimaryActivity;
import in.dortavel.capture.camera.CaptureViewModel;
import in.dortavel.capture.remote.RequiredConfig;
import in.dortavel.pdd.common.error.SealedResult;
import in.dortavel.pdd.common.net.request.QrCodeData;
import in.dortavel.pdd.common.net.response.MirrorConfig;
import in.dortavel.pdd.common.net.response.PDDConfig;
import in.dortavel.pdd.common.sealed.TestFlowState;
import in.dortavel.cec.app.R;

/**
 * Tasks run on behalf of {@link PrimaryActivity}; {@code kind} selects the task.
 */
public final class ActivityRunnable implements Runnable {
    /**
     * Kinds 0 to 4 have their own branches, and every other value reaches the default
     * capture-dialog branch.
     */
    public final int kind;
    public final PrimaryActivity activity;

    public ActivityRunnable(PrimaryActivity primaryActivity, int kind) {
        this.kind = kind;
        this.activity = primaryActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        PrimaryActivity primaryActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Fails fast with a Kotlin null-check exception if the activity reference is null.
                Intrinsics.checkNotNullParameter(primaryActivity, "this$0");
                String flowKey = PrimaryActivity.KEY_FLOW_TYPE;
                primaryActivity.resetPddSession();
                break;
            case 1:
                String flowKey1 = PrimaryActivity.KEY_FLOW_TYPE;
                Intrinsics.checkNotNullParameter(primaryActivity, "this$0");
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(primaryActivity, "DeviceId Or Pdd Transaction Id should not be Null", 0).show();
                break;
            case 2:
                String flowKey2 = PrimaryActivity.KEY_FLOW_TYPE;
                // Without a config, the QR and timeout setup is skipped, but the observers below
                // are still registered.
                PDDConfig config = (PDDConfig) ((CaptureViewModel) primaryActivity.viewModel.getValue()).getMPddConfig().getValue();
                if (config != null) {
                    RequiredConfig requiredConfig = ((CaptureViewModel) primaryActivity.viewModel.getValue()).getRequiredConfig();
                    TestFlowState flowTypeDecided = ((CaptureViewModel) primaryActivity.viewModel.getValue()).getFlowTypeDecided();
                    String string = primaryActivity.getString(R.string.capture_dialog_button);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The QR setup runs only for the WithoutSocketFlow and AutomateFlow states;
                    // any other flow state, or null, skips it.
                    if ((flowTypeDecided instanceof TestFlowState.WithoutSocketFlow) || (flowTypeDecided instanceof TestFlowState.AutomateFlow)) {
                        MirrorConfig mirrorConfig = config.getPddConfig();
                        Integer mwt;
                        // The mwt value is in seconds and becomes milliseconds, so mwt 30 gives
                        // 30000. A missing mirror config or missing mwt falls back to 500000 ms.
                        primaryActivity.retryTimeoutMs = (mirrorConfig == null || (mwt = mirrorConfig.getMwt()) == null) ? 500000L : mwt.intValue() * 1000;
                        String pddTxnId = config.getPddTxnId();
                        QrCodeData.Companion companion = QrCodeData.Companion;
                        String type = flowTypeDecided.getType();
                        String accountType = requiredConfig != null ? requiredConfig.getAccountType() : null;
                        String mode = flowTypeDecided.getMode();
                        String androidId = primaryActivity.getAndroidId(primaryActivity);
                        String socketEndUrl;
                        // The socket end URL from the required config wins; if that config or its
                        // URL is null, the string resource is used.
                        if (requiredConfig == null || (socketEndUrl = requiredConfig.getSocketEndUrl()) == null) {
                            socketEndUrl = primaryActivity.getString(R.string.socket_end_url);
                            Intrinsics.checkNotNullExpressionValue(socketEndUrl, "getString(...)");
                        }
                        // The isPddEndTest intent extra defaults to false when it is absent.
                        SealedResult<QrCodeData> qrCodeData = companion.getQrCodeData(accountType, mode, pddTxnId, null, androidId, type, string, socketEndUrl, primaryActivity.getIntent().getBooleanExtra("isPddEndTest", false));
                        // Gson serialises the whole SealedResult wrapper, not an unwrapped
                        // QrCodeData, and that JSON goes to the deferred task.
                        String json = new Gson().toJson(qrCodeData);
                        ((CaptureViewModel) primaryActivity.viewModel.getValue()).getMPddConfig().postValue(config);
                        primaryActivity.launchConfigRequest(null, true);
                        // Waits 200 ms after starting the config request, then passes the JSON and
                        // config to a DeferredRunnable of kind 14 on the main looper.
                        new Handler(Looper.getMainLooper()).postDelayed(new DeferredRunnable(primaryActivity, json, 14, config), 200L);
                    }
                }
                ((CaptureViewModel) primaryActivity.viewModel.getValue()).getStatusApiResponse().observe(primaryActivity, new PrimaryStatusObserver(primaryActivity, 2));
                LiveData onErrorWS = ((CaptureViewModel) primaryActivity.viewModel.getValue()).getOnErrorWS();
                // Kind 1 selects the handler's APIException branch, which toasts, or retries the
                // dialog on a socket timeout.
                ErrorOrVisibilityHandler errorOrVisibilityHandler = new ErrorOrVisibilityHandler(primaryActivity, 1);
                onErrorWS.observe(primaryActivity, new ObserverDelegate(errorOrVisibilityHandler, 1));
                break;
            case 3:
                String flowKey3 = PrimaryActivity.KEY_FLOW_TYPE;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Puts the required config in a nested Bundle under its own key, so RequiredConfig
                // must be Parcelable; a null value is stored as null.
                bundle.putParcelable("required_config_key", ((CaptureViewModel) primaryActivity.viewModel.getValue()).getRequiredConfig());
                intent.putExtra("required_config_bundle_key", bundle);
                // Gson turns a null config into the string "null", so the caller always receives
                // some pdd_config_key string.
                String pddJson = new Gson().toJson(((CaptureViewModel) primaryActivity.viewModel.getValue()).getMPddConfig().getValue());
                intent.putExtra("pdd_config_key", pddJson);
                // The old pdd id is copied across only when the launching intent carried one.
                String oldPddId = primaryActivity.getIntent().getStringExtra("key_old_pdd_id");
                if (oldPddId != null) {
                    intent.putExtra("key_old_pdd_id", oldPddId);
                }
                intent.putExtra("restartNow", true);
                // Result code 0 is Activity.RESULT_CANCELED; the caller has to read restartNow to
                // tell this apart from an ordinary cancel.
                primaryActivity.setResult(0, intent);
                primaryActivity.finish();
                // The transition override comes after finish so that it applies to the closing
                // animation.
                primaryActivity.applyTransitionOverride();
                break;
            case 4:
                String flowKey4 = PrimaryActivity.KEY_FLOW_TYPE;
                Intrinsics.checkNotNullParameter(primaryActivity, "this$0");
                primaryActivity.resetPddSession();
                break;
            default:
                String flowKey5 = PrimaryActivity.KEY_FLOW_TYPE;
                PrimaryActivity primaryActivity2 = this.activity;
                // The isSessionActive flag is set before the dialog shows, so repeated timeouts
                // show one dialog; DialogAction kind 2 clears it on confirm or cancel.
                if (!primaryActivity2.isSessionActive) {
                    primaryActivity2.toggleRetryTimer(true);
                    primaryActivity2.isSessionActive = true;
                    DialogAction dialogAction = new DialogAction(primaryActivity2, 2);
                    StringResolver stringResolver = primaryActivity2.mResourceProvider;
                    // Kotlin lateinit pattern: the throw call never returns, so the null
                    // assignment that follows is never reached.
                    if (stringResolver == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mResourceProvider");
                        stringResolver = null;
                    }
                    String string2 = stringResolver.getString2(R.string.capture_dialog_title);
                    StringResolver stringResolver2 = primaryActivity2.mResourceProvider;
                    if (stringResolver2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mResourceProvider");
                        stringResolver2 = null;
                    }
                    String string3 = stringResolver2.getString2(R.string.capture_dialog_message);
                    StringResolver stringResolver3 = primaryActivity2.mResourceProvider;
                    if (stringResolver3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mResourceProvider");
                        stringResolver3 = null;
                    }
                    String string4 = stringResolver3.getString2(R.string.turn_on);
                    StringResolver stringResolver4 = primaryActivity2.mResourceProvider;
                    if (stringResolver4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mResourceProvider");
                        stringResolver4 = null;
                    }
                    // The title, message, turn_on and try_again strings are passed in that order,
                    // with DialogAction kind 2 handling the buttons.
                    primaryActivity2.showAlertDialog(dialogAction, string2, string3, string4, stringResolver4.getString2(R.string.try_again));
                    break;
                }
                break;
        }
    }
}
