package mictest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.os.AsyncTask;

import in.dortavel.diagno.core.controllers.AudioRouteManager;
import in.dortavel.diagno.multimedia.tests.common.mic.MicDiagnoseCallback;
import in.dortavel.diagno.multimedia.tests.common.mic.OnUpdateWaveForm;

/**
 * State of one mic test run, held by MicController: the chosen source and device, the recording
 * task, and the headset watch that asks the user to unplug while the test needs the phone's own
 * mic.
 */
public final class MicManager implements AudioRouteManager.AudioRouteChangeListener {
    public final Context context;
    public MicDiagnoseCallback callback;
    public final String micType;
    public final int micAccuracy;
    public final boolean isBackMic;
    public boolean isMultiMic;
    public AudioRouteManager mAudioRouteManager;
    public OnUpdateWaveForm waveCallback;
    public int audioSource;
    public AudioDeviceInfo preferredDevice;
    public MicTestTask micTestTask;
    public final IntentFilter headsetIntentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
    public final BroadcastReceiver headSetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Sticky: the current state arrives at registration too. 1 is plugged, 0 unplugged.
            onHeadsetChanged(intent.getIntExtra("state", 0) == 1);
        }
    };

    public MicManager(Context context, MicDiagnoseCallback callback, String micType, int micAccuracy, boolean isBackMic) {
        this.context = context;
        this.callback = callback;
        this.micType = micType;
        this.micAccuracy = micAccuracy;
        this.isBackMic = isBackMic;
    }

    public final boolean isWiredHeadsetPlugged() {
        return mAudioRouteManager != null && mAudioRouteManager.isInputOutputToWiredEarphone();
    }

    final void onHeadsetChanged(boolean plugged) {
        MicDiagnoseCallback callback = this.callback;
        if (callback == null) {
            return;
        }
        if (plugged) {
            callback.showAlertDialogForRemoveHeadphone();
        } else {
            callback.dismissExternalAudioDialog();
        }
    }

    @Override
    public void onAudioRouteChanged(AudioRouteManager.AudioSource source, boolean isAdded) {
        // Wired headsets come through headSetReceiver; only Bluetooth is handled here.
        if (source == AudioRouteManager.AudioSource.BLUETOOTH) {
            if (!isAdded && "whm".equals(micType) && !micBusy) {
                micReady = false;
            }
            onHeadsetChanged(isAdded);
        }
    }

    /** Set while a recording runs; a busy "whm" test keeps its state when Bluetooth goes off. */
    public boolean micBusy;
    /** Whether the external mic is ready for the test; cleared when Bluetooth goes off. */
    public boolean micReady;

    /** Stops the running recording of a headset-mic ("hm") test. */
    public final void stopHandsetMic() {
        AsyncTask<?, ?, ?> task = this.micTestTask;
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }
    }
}
