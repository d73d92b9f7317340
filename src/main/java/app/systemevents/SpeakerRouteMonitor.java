/*
 * Watches audio route changes and decides whether the current output still suits the speaker test.
 * Bluetooth and headphone route events from AudioRouteManager schedule a delayed check on the main
 * thread through a TaskRunner. checkOutputRoute reads the manager's routing flags and then either
 * dismisses or shows the earphone dialog on the diagnose callback. audioRouteManager must be
 * assigned before any check runs.
 */
package app.systemevents;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import app.camera.TaskRunner;

import in.dortavel.diagno.core.controllers.AudioRouteManager;
import in.dortavel.diagno.multimedia.tests.common.speaker.SpeakerDiagnoseCallback;

public final class SpeakerRouteMonitor implements AudioRouteManager.AudioRouteChangeListener {
    /**
     * Not set by the constructor; every read in checkOutputRoute throws an uninitialized-property
     * exception while it is null.
     */
    public AudioRouteManager audioRouteManager;
    public final Application application;
    /**
     * May be null, in which case checks still return their result but no dialog is shown or
     * dismissed.
     */
    public SpeakerDiagnoseCallback diagnoseCallback;
    public final Handler handler;
    public final IntentFilter routeChangeFilter;
    public final SystemEventReceiver bluetoothStateReceiver;

    public SpeakerRouteMonitor(Application application, SpeakerDiagnoseCallback diagnoseCallback, Function2 onComplete) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        this.application = application;
        this.diagnoseCallback = diagnoseCallback;
        this.handler = new Handler(Looper.getMainLooper());
        this.routeChangeFilter = new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED");
        this.bluetoothStateReceiver = new SystemEventReceiver(0, this);
    }

    public final void scheduleRouteCheck() {
        // Each call posts a new task without removing earlier ones, so two quick route events lead
        // to two checks about 100 ms later. The checks run on the main looper whatever thread
        // called this.
        TaskRunner task = new TaskRunner(2, this);
        this.handler.postDelayed(task, 100L);
    }

    public final boolean checkOutputRoute(boolean skipAlert) {
        AudioRouteManager manager = this.audioRouteManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
            throw null;
        }
        // Returns false, after dismissing the external audio dialog, only when the manager reports
        // output neither to the speaker nor to a Bluetooth earphone.
        if (!manager.isOutputToSpeaker()) {
            AudioRouteManager bluetoothManager = this.audioRouteManager;
            if (bluetoothManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                throw null;
            }
            if (!bluetoothManager.isOutputToBluetoothEarphone()) {
                SpeakerDiagnoseCallback callback = this.diagnoseCallback;
                if (callback != null) {
                    callback.dismissExternalAudioDialog();
                }
                return false;
            }
        }
        // Otherwise the result is true, and unless skipAlert is set the dialog is shown with the
        // Bluetooth and wired flags. For example, speaker output with neither earphone calls
        // showAlertDialogToConnectEarphone(false, false) and returns true.
        if (!skipAlert) {
            SpeakerDiagnoseCallback callback = this.diagnoseCallback;
            if (callback != null) {
                AudioRouteManager bluetoothManager = this.audioRouteManager;
                if (bluetoothManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                    throw null;
                }
                boolean outputToBluetoothEarphone = bluetoothManager.isOutputToBluetoothEarphone();
                AudioRouteManager wiredManager = this.audioRouteManager;
                if (wiredManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAudioRouteManager");
                    throw null;
                }
                callback.showAlertDialogToConnectEarphone(outputToBluetoothEarphone, wiredManager.isInputOutputToWiredEarphone());
            }
        }
        return true;
    }

    @Override
    public final void onAudioRouteChanged(AudioRouteManager.AudioSource audioSource, boolean connected) {
        if (audioSource == null) {
            return;
        }
        // Sources that map to 0 are ignored; connect and disconnect events for Bluetooth (1) or
        // headphone (2) both schedule the same check.
        int sourceKind = AudioSourceSwitchMap.$SwitchMap$in$dortavel$diagno$core$controllers$AudioRouteManager$AudioSource[audioSource.ordinal()];
        if (sourceKind != 1) {
            if (sourceKind != 2) {
                return;
            }
            if (connected) {
                scheduleRouteCheck();
                return;
            } else {
                scheduleRouteCheck();
                return;
            }
        }
        if (connected) {
            scheduleRouteCheck();
        } else {
            scheduleRouteCheck();
        }
    }
}
