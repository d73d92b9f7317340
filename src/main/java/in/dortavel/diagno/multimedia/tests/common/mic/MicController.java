/*
 * Runs one microphone test. The first start call builds a MicManager, attaches an audio-route
 * manager and a headset receiver to it, and copies in the values from the constructor's suppliers.
 * Each start call then checks for headphones and, if none block it, posts startMicTest to the main
 * thread after 200 ms. startMicTest chooses an audio source and, for the back mic, a preferred
 * built-in device, then launches a MicTestTask. onStop undoes this setup and clears the manager,
 * so the next start call builds a fresh one.
 */
package in.dortavel.diagno.multimedia.tests.common.mic;

import mictest.MicManager;
import mictest.MicTestTask;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.controllers.AudioRouteManager;
import in.dortavel.diagno.core.controllers.BaseDiagnoseController;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.utils.log.CshLogger;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds and manages the state of the mic test.
 */
@Keep
public final class MicController extends BaseDiagnoseController {

    /**
     * Null until a start call creates it, and null again after onStop; every method checks for
     * null before using it.
     */
    @Nullable
    private MicManager mMicManager;

    @NotNull
    private final Application application;

    @NotNull
    private final String micType;

    /**
     * The three suppliers are called only while a manager is being built, so later changes in what
     * they return do not reach a manager that already exists.
     */
    @NotNull
    private final Function0<Boolean> isMultiMic;

    @NotNull
    private final Function0<Integer> micAccuracy;

    @NotNull
    private final Function0<Boolean> isBackMic;

    private boolean isOnCompleteCalled;

    /**
     * Only ever set from outside through setTestSkipped; this class stores it but does not act on
     * it.
     */
    private boolean isTestSkipped;

    /**
     * Stored and returned by getOnComplete; this class does not call it itself.
     */
    @NotNull
    private final Function3<? super TestResultStatus, ? super DiagnoState, Object, Unit> onComplete;

    /**
     * Constructor to initialize the MicController with the application context.
     */
    public MicController(
            @NotNull Application application,
            @NotNull String micType,
            @NotNull Function0<Boolean> isMultiMic,
            @NotNull Function0<Integer> micAccuracy,
            @NotNull Function0<Boolean> isBackMic,
            @NotNull Function3<? super TestResultStatus, ? super DiagnoState, Object, Unit> onComplete
    ) {
        this.application = application;
        this.micType = micType;
        this.isMultiMic = isMultiMic;
        this.micAccuracy = micAccuracy;
        this.isBackMic = isBackMic;
        this.onComplete = onComplete;
    }

    /**
     * Returns the application instance.
     */
    @NotNull
    public final Application getApplication() {
        return application;
    }

    /**
     * Returns a function indicating whether multiple microphones are being used.
     */
    @NotNull
    public final Function0<Boolean> isMultiMic() {
        return isMultiMic;
    }

    /**
     * Returns a function indicating whether testing the back microphone.
     */
    @NotNull
    public final Function0<Boolean> isBackMic() {
        return isBackMic;
    }

    /**
     * Returns a function providing the desired accuracy value for the mic test.
     */
    @NotNull
    public final Function0<Integer> getMicAccuracy() {
        return micAccuracy;
    }

    /**
     * Returns a callback to be invoked upon test completion.
     */
    @NotNull
    public final Function3<? super TestResultStatus, ? super DiagnoState, Object, Unit> getOnComplete() {
        return onComplete;
    }

    /**
     * Indicates if the test has been skipped by the user.
     */
    public final boolean isTestSkipped() {
        return isTestSkipped;
    }

    /**
     * Sets whether the test was skipped.
     */
    public final void setTestSkipped(boolean newSkipped) {
        isTestSkipped = newSkipped;
    }

    /**
     * Starts the mic diagnostic based on the provided callbacks and state.
     */
    public final void startDiagnose(
            @NotNull MicDiagnoseCallback micCallback,
            @NotNull OnUpdateWaveForm waveCallback,
            @NotNull Function0<Boolean> checkHeadphone
    ) {
        // Setup runs only when no manager exists. A repeat call reuses the existing manager and
        // keeps the callbacks from the first call, then goes straight to the headphone checks.
        if (mMicManager == null) {
            mMicManager = new MicManager(
                    application,
                    micCallback,
                    micType,
                    micAccuracy.invoke(),
                    isBackMic.invoke()
            );
            // The route manager must be assigned before the onStart call below, which goes through
            // this field.
            mMicManager.mAudioRouteManager = new AudioRouteManager(application, mMicManager);
            if (mMicManager != null) {
                mMicManager.mAudioRouteManager.onStart();
                // The receiver registered here is unregistered in onStop; another registration
                // happens only after onStop has cleared the manager.
                mMicManager.context.registerReceiver(
                        mMicManager.headSetReceiver, mMicManager.headsetIntentFilter
                );
            }
            if (mMicManager != null) {
                mMicManager.isMultiMic = isMultiMic.invoke();
            }
            if (mMicManager != null) {
                mMicManager.waveCallback = waveCallback;
            }
        }

        // A true result returns without scheduling a test, so the test starts only after a later
        // start call passes both checks.
        boolean isUseHeadset = checkHeadphone.invoke();
        if (isUseHeadset) {
            return;
        }
        // Only for micType "hm" does a plugged wired headset also stop the test from starting.
        if (Intrinsics.areEqual(this.micType, "hm") && mMicManager != null && mMicManager.isWiredHeadsetPlugged()) {
            return;
        }

        // startMicTest reads the field when it runs, so an onStop within these 200 ms leaves it
        // null and no test starts.
        new Handler(Looper.getMainLooper()).postDelayed(this::startMicTest, 200L);
    }

    /**
     * Does the same setup and checks as startDiagnose but never assigns a wave-form callback, so
     * onStop sends no stop update to one.
     */
    public final void startDiagnoseNew(
            @NotNull MicDiagnoseCallback micCallback,
            @NotNull Function0<Boolean> checkHeadphone
    ) {
        if (mMicManager == null) {
            mMicManager = new MicManager(
                    application,
                    micCallback,
                    micType,
                    micAccuracy.invoke(),
                    isBackMic.invoke()
            );
            mMicManager.mAudioRouteManager = new AudioRouteManager(application, mMicManager);
            if (mMicManager != null) {
                mMicManager.mAudioRouteManager.onStart();
                mMicManager.context.registerReceiver(
                        mMicManager.headSetReceiver, mMicManager.headsetIntentFilter
                );
            }
            if (mMicManager != null) {
                mMicManager.isMultiMic = isMultiMic.invoke();
            }
        }

        boolean isUseHeadset = checkHeadphone.invoke();
        if (isUseHeadset) {
            return;
        }
        if (Intrinsics.areEqual(this.micType, "hm") && mMicManager != null && mMicManager.isWiredHeadsetPlugged()) {
            return;
        }

        new Handler(Looper.getMainLooper()).postDelayed(this::startMicTest, 200L);
    }

    /**
     * Returns true when the audio output is not routed to the speaker, after asking the user to remove the headphone.
     */
    public final boolean checkHeadphone() {
        MicManager mMicManager = this.mMicManager;
        Boolean isHeadphoneUsed = null;
        if (mMicManager != null) {
            // Output that is not going to the speaker counts as headphone use, and the user is
            // first asked to remove them through the test callback.
            if (!mMicManager.mAudioRouteManager.isOutputToSpeaker()) {
                MicDiagnoseCallback callback = mMicManager.callback;
                if (callback != null) {
                    callback.showAlertDialogForRemoveHeadphone();
                }
                isHeadphoneUsed = true;
            } else {
                isHeadphoneUsed = false;
            }
        }
        // With no manager the value stays null and this throws, so a manager must exist before
        // this is called.
        Intrinsics.checkNotNull(isHeadphoneUsed);
        return isHeadphoneUsed;
    }

    /**
     * Initiates the mic testing process.
     */
    public final void startMicTest() {
        MicManager mMicManager = this.mMicManager;
        if (mMicManager != null) {
            boolean isBackMic = mMicManager.isBackMic;
            int audioSource;
            // Source choice: front mic with multi-mic gives 0, or 5 when micType is "whm"; back
            // mic with multi-mic gives 5; without multi-mic either mic gives 1. Example: isBackMic
            // false, isMultiMic true, micType "hm" gives 0.
            if (!isBackMic && mMicManager.isMultiMic) {
                if (!Intrinsics.areEqual(mMicManager.micType, "whm")) {
                    audioSource = 0;
                } else {
                    audioSource = 5;
                }
            } else if (!isBackMic || !mMicManager.isMultiMic) {
                audioSource = 1;
            } else {
                audioSource = 5;
            }
            mMicManager.audioSource = audioSource;
            if (isBackMic) {
                AudioManager audioManager = mMicManager.context.getSystemService(AudioManager.class);
                Intrinsics.checkNotNull(audioManager);
                // Keeps only the built-in mics from the input devices, in the order they are
                // returned.
                AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
                ArrayList<AudioDeviceInfo> builtInMics = new ArrayList<>();
                for (AudioDeviceInfo info : devices) {
                    if (info.getType() == AudioDeviceInfo.TYPE_BUILTIN_MIC) {
                        builtInMics.add(info);
                    }
                }
                int size = builtInMics.size();
                CshLogger.INSTANCE.d("MIC_TESTTTTTTTT", "BuiltIn Mics: " + size);
                // Prefer the second built-in mic when the device has more than one
                if (size > 1) {
                    // Index 1 is the second built-in mic. With one mic or none, preferredDevice
                    // keeps whatever value it already had.
                    mMicManager.preferredDevice = builtInMics.get(1);
                }
            }
            (mMicManager.micTestTask = new MicTestTask(mMicManager)).execute();
        }
    }

    /**
     * Stops the mic test and releases associated resources.
     */
    public final void onStop() {
        MicManager mMicManager = this.mMicManager;
        if (mMicManager != null) {
            try {
                mMicManager.context.unregisterReceiver(mMicManager.headSetReceiver);
            } catch (Exception e) {
                // The receiver may not be registered
            }
            // cancel(true) may interrupt the task's thread; the isCancelled check avoids
            // cancelling a second time.
            AsyncTask<?, ?, ?> micTestTask = mMicManager.micTestTask;
            if (micTestTask != null && !micTestTask.isCancelled()) {
                micTestTask.cancel(true);
            }
            mMicManager.mAudioRouteManager.onStop();
            OnUpdateWaveForm waveCallback = mMicManager.waveCallback;
            if (waveCallback != null) {
                // Tells the wave display to stop, so it does not keep showing the last level.
                waveCallback.onStopUpdateWaveForm();
            }
            // Clearing the callback means the released manager no longer sends dialog or accuracy
            // events to the caller.
            mMicManager.callback = null;
        }
        // Cleared even when the manager was already null; the next start call then builds and
        // registers everything again.
        this.mMicManager = null;
    }

}
