package controller;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding2.AlertDialogAction;
import app.diagno.actions.FunctionDispatcher;
import app.diagno.coroutines.DelegatingAction;
import app.diagnostic.collect.LambdaDispatcher;

import diagno.deviceinfo.callback.DeviceInfoListener;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.types.StatusPendingReason;
import in.dortavel.diagno.device.tests.volumebutton.VolumeButtonViewModel;
import in.dortavel.diagno.device.tests.volumebutton.VolumeDiagnoseAlertCallback;

import in.dortavel.diagno.display.ui.tests.oneplus.common.AppConstants;
import in.dortavel.diagno.display.ui.tests.oneplus.deviceInfo.DeviceInfoQueryReceiver;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

/**
 * One controller shape shared by several tests (box QR, IxdaTra, capture, volume button, device
 * report): each creator sets the fields its test reads, and the fields hold whatever that test
 * keeps there. The device report query is setup: it asks the OPlus usage manager for the
 * component report and hands the broadcast answer, or an error, to the DeviceInfoListener in
 * callback (or listener).
 */
public final class BoxQrController implements VolumeDiagnoseAlertCallback {
    /** How long the device report query may take before it is reported as failed, in ms. */
    public static final long DEVICE_INFO_TIMEOUT = 10000L;

    public Object viewModel;
    public Object activity;
    public Object context;
    /** The test row's view that dialogs are shown over. */
    public Object rootView;
    public Object view;
    public Object dialogView;
    public Object overlayView;
    public Object alertDialog;
    /** The dialog fragment shown for the test, or the device report receiver while registered. */
    public Object attachment;
    /** The QR payload, or the DeviceInfoListener while a device report query runs. */
    public Object payload;
    public Object pddCodes;
    /** The device report query's timeout timer while it runs. */
    public Object timer;
    public Object callback;
    public Object clickHandler;
    public Object alertHandler;
    public Object listener;
    public Object testKey;
    public Object resultKey;
    public Function0 onTestPassed;

    /** Removes the external audio alert if one is shown. */
    public final void dismissExternalAudioDialog() {
        View dialog = (View) this.dialogView;
        if (dialog != null) {
            AlertDialogHelper.removeAlertDialog(dialog);
            this.dialogView = null;
        }
    }

    /**
     * Starts the device report query for the listener in callback. The answer comes as a
     * broadcast (LambdaDispatcher kind 19 hands it on and cleans up); without one within
     * DEVICE_INFO_TIMEOUT the listener gets an error. Returns false when the platform has no usage
     * manager to ask, after reporting the error. The requester only marks who asked.
     */
    public final boolean setup(Object requester, Context context) {
        // Some creators hand the listener over as listener rather than callback.
        DeviceInfoListener deviceInfoListener = (DeviceInfoListener) (this.callback != null ? this.callback : this.listener);
        this.payload = deviceInfoListener;
        DeviceInfoQueryReceiver receiver = new DeviceInfoQueryReceiver((Function1) new LambdaDispatcher(19, this, context));
        this.attachment = receiver;
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(AppConstants.DEVICE_INFO_ACTION), ContextCompat.RECEIVER_EXPORTED);
        try {
            Class<?> managerClass = Class.forName(AppConstants.MANAGER);
            Object manager = managerClass.getMethod(AppConstants.MANAGER_CONS).invoke(null);
            managerClass.getMethod(AppConstants.METHOD_SIGNATURE).invoke(manager);
        } catch (Exception e) {
            finishQuery(context, "Device report query failed: " + e);
            return false;
        }
        Timer timeout = new Timer();
        timeout.schedule(new TimerTask() {
            @Override
            public void run() {
                finishQuery(context, "Device report query timed out");
            }
        }, DEVICE_INFO_TIMEOUT);
        this.timer = timeout;
        return true;
    }

    /** Ends a query without an answer: unregisters the receiver and reports the error once. */
    private synchronized void finishQuery(Context context, String error) {
        DeviceInfoQueryReceiver receiver = (DeviceInfoQueryReceiver) this.attachment;
        if (receiver == null) {
            return;
        }
        context.unregisterReceiver(receiver);
        this.attachment = null;
        if (this.timer != null) {
            ((Timer) this.timer).cancel();
        }
        this.timer = null;
        DeviceInfoListener deviceInfoListener = (DeviceInfoListener) this.payload;
        if (deviceInfoListener != null) {
            deviceInfoListener.onDeviceInfoError(error);
        }
    }

    /**
     * The volume button test's remove-headphone prompt: the test pauses on a pending state whose
     * dialog (AlertDialogAction kind 5) resumes it on confirm (DelegatingAction 0) and runs the
     * click handler on cancel (DelegatingAction 1).
     */
    @Override
    public final void showAlertDialogForRemoveHeadphone() {
        Context context = (Context) this.context;
        Resources resources = LocalizationUtility.INSTANCE.getLocalizedResources(context, context.getResources());
        AlertDialogAction prompt = new AlertDialogAction(this, resources.getString(R.string.earpiece_message), resources.getString(R.string.volume_positive_button),
                resources.getString(R.string.share_results), new DelegatingAction(this, 0), new DelegatingAction(this, 1), 5);
        ((VolumeButtonViewModel) this.viewModel).onPause(new DiagnoState.Pending(StatusPendingReason.None.INSTANCE, null, prompt, null), new FunctionDispatcher(17));
    }
}
