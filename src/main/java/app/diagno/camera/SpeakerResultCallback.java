/*
 * SpeakerTestRunnable hands this to TestListFragment.enqueueTest. It turns the Boolean it is later
 * invoked with into a result carrying the chosen name and code, either ear_speaker/es or
 * speaker/se. It calls the callback synchronously, then schedules the next step.
 */
package app.diagno.camera;

import android.os.Handler;
import android.os.Looper;

import app.camera.DispatchRunnable;

import testing.TestCallbacks;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns the speaker test's pass/fail flag into a {@link DiagnoseResult},
 * hands it to the callback and then posts the follow-up step to the main
 * thread.
 */
public final class SpeakerResultCallback implements Function1 {

    public final String name;
    public final String code;
    public final Function1 callback;
    public final boolean earSpeaker;

    public final TestCallbacks confirmCallback;

    public SpeakerResultCallback(String name, String code, Function1 callback, boolean earSpeaker, TestCallbacks confirmCallback) {
        this.name = name;
        this.code = code;
        this.callback = callback;
        this.earSpeaker = earSpeaker;
        this.confirmCallback = confirmCallback;
    }

    @Override
    public final Object invoke(Object arg) {
        TestResultStatus testResultStatus;
        // arg must be a non-null Boolean; a null fails on unboxing before any result is sent.
        if (((Boolean) arg).booleanValue()) {
            testResultStatus = TestResultStatus.SUCCESS.INSTANCE;
        } else {
            testResultStatus = new TestResultStatus.FAIL(ResultFailReason.NONE);
        }
        DiagnoseResult diagnoseResult = new DiagnoseResult(this.name, this.code, testResultStatus, null, null, false, 56, null);
        this.callback.invoke(diagnoseResult);
        // A fresh main-looper Handler posts the step, so it runs after invoke returns, even when
        // invoke is already on the main thread.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this.earSpeaker, this.confirmCallback, 4));
        return Unit.INSTANCE;
    }
}
