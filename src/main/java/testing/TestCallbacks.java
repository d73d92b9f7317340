package testing;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import app.diagno.camera.SpeakerTestRunnable;
import app.diagno.fragments2.TestListFragment;
import diagno.lambdas.DiagnoTestListDispatch;
import diagnostics2.DiagnoTestInfo;
import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.multimedia.tests.common.speaker.AnimalSoundType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import popups.PopupRequest;
import vibration.VibrationController;

import java.util.Collections;

/**
 * What the device tests share with the screen that runs them: the hosting fragment (the popup,
 * confirm and test-list callbacks), its view model and application, the vibration controller of
 * the running vibration test and the job of the running audio-jack test, kept so they can be
 * stopped or cancelled.
 */
public final class TestCallbacks {
    public Object host;
    public Object viewModel;
    public Object application;
    public Object vibrationController;
    public Object job;

    // Plays a randomly chosen animal sound on the speaker (or the ear speaker) and asks the user
    // which one was heard; onResult gets the outcome.
    public void runTest(DiagnoTestInfo test, boolean earSpeaker, Function1<? super DiagnoseResult, Unit> onResult) {
        AnimalSoundType sound = AnimalSoundType.getEntries().get(Random.Default.nextInt(AnimalSoundType.getEntries().size()));
        new SpeakerTestRunnable(earSpeaker, this, test, sound, onResult).run();
    }

    // Once vibration has started the user is asked whether it was felt; a vibration that could
    // not start fails with INITIALIZATION_ERROR. Either way the controller is stopped and dropped.
    public void onVibrationStarted(DiagnoTestInfo test, boolean started, Exception error, Function1<? super DiagnoseResult, Unit> onResult) {
        if (started) {
            ((TestListFragment) host).enqueueTest(new PopupRequest(test, null, 14), passed -> {
                TestResultStatus status = Boolean.TRUE.equals(passed) ? TestResultStatus.SUCCESS.INSTANCE : new TestResultStatus.FAIL(ResultFailReason.NONE);
                stopVibration();
                onResult.invoke(new DiagnoseResult("vibration", "vib", status, null, null, false, 56, null));
                return Unit.INSTANCE;
            });
        } else {
            onResult.invoke(new DiagnoseResult("vibration", "vib", new TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR), null, null, false, 56, null));
            stopVibration();
        }
    }

    private void stopVibration() {
        VibrationController controller = (VibrationController) vibrationController;
        if (controller != null) {
            controller.stop();
            controller.setRunning(false);
        }
        vibrationController = null;
    }

    // Passes when wired headphones or a headset are plugged into the audio jack.
    public void runAudioJackTest(DiagnoTestListDispatch reporter) {
        AudioManager audioManager = (AudioManager) ((Context) application).getSystemService(Context.AUDIO_SERVICE);
        boolean connected = false;
        if (audioManager != null) {
            for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                int type = device.getType();
                connected |= type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES;
            }
        }
        reporter.reportResult("audio_jack", connected, Collections.emptyList());
    }

    // After a speaker test (app.camera.DispatchRunnable kind 4): the ear-speaker test hands the
    // sound back to the loudspeaker, the loudspeaker test leaves it on the earpiece route.
    public void enable() {
        setSpeakerphone(true);
    }

    public void disable() {
        setSpeakerphone(false);
    }

    private void setSpeakerphone(boolean on) {
        AudioManager audioManager = (AudioManager) ((Context) application).getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(on);
        }
    }
}
