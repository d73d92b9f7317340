package app.diagno.camera;

import popups.PopupRequest;

import testing.TestCallbacks;

import diagnostics2.DiagnoTestInfo;

import app.diagno.fragments2.TestListFragment;

import in.dortavel.diagno.multimedia.tests.common.speaker.AnimalSoundType;

import kotlin.jvm.functions.Function1;

/**
 * Starts the speaker or ear speaker test with the given animal sound and
 * reports its result to the callback.
 */
public final class SpeakerTestRunnable implements Runnable {

    public final boolean earSpeaker;

    public final TestCallbacks confirmCallback;
    public final DiagnoTestInfo testInfo;
    public final AnimalSoundType soundType;
    public final Function1 callback;

    public SpeakerTestRunnable(boolean earSpeaker, TestCallbacks confirmCallback, DiagnoTestInfo testInfo, AnimalSoundType soundType, Function1 callback) {
        this.earSpeaker = earSpeaker;
        this.confirmCallback = confirmCallback;
        this.testInfo = testInfo;
        this.soundType = soundType;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean earSpeaker = this.earSpeaker;
        // Ear speaker gives "ear_speaker" and "es", and speaker gives "speaker" and "se". These
        // become the name and code of the reported DiagnoseResult.
        String name = earSpeaker ? "ear_speaker" : "speaker";
        String code = earSpeaker ? "es" : "se";
        TestCallbacks confirmCallback = this.confirmCallback;
        // The host must be both a PopupCallback and a TestListFragment, or one of the casts
        // throws ClassCastException.
        PopupCallback host = (PopupCallback) confirmCallback.host;
        DiagnoTestInfo testInfo = this.testInfo;
        AnimalSoundType soundType = this.soundType;
        PopupRequest request = new PopupRequest(testInfo, soundType, 6);
        Function1 function1 = new SpeakerResultCallback(name, code, this.callback, earSpeaker, confirmCallback);
        ((TestListFragment) host).enqueueTest(request, function1);
    }
}
