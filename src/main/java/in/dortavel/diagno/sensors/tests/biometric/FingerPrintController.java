/*
 * Runs one fingerprint check. startAuthentication shows the system biometric prompt over the
 * activity, and a FingerprintCallback built from this controller reports back. The result reaches
 * the test list through onComplete. isAuthenticationInProgress blocks a second prompt until
 * cleanup clears it, and onDestroy cancels a prompt still showing.
 */
package in.dortavel.diagno.sensors.tests.biometric;

import android.app.Application;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.diagno.biometric2.FingerprintCallback;

import in.dortavel.diagno.core.data.result.DiagnoseResult;

import in.dortavel.cec.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs the fingerprint test from the test list: shows the system biometric prompt and reports one
 * result through onComplete. FingerprintCallback (kind 1) reports only while
 * isAuthenticationInProgress is set, then calls cleanup.
 */
public final class FingerPrintController {
    public final Application application;
    public final FragmentActivity activity;
    public final String testKey;
    public final String diagnoKey;
    // The test list takes the result alone; the state that FingerprintCallback passes is dropped.
    public final Function2 onComplete;
    public boolean isAuthenticationInProgress;
    public BiometricPrompt prompt;

    public FingerPrintController(Application application, FragmentActivity activity, String testKey, String diagnoKey,
            Function1<? super DiagnoseResult, Unit> onResult) {
        this.application = application;
        this.activity = activity;
        this.testKey = testKey;
        this.diagnoKey = diagnoKey;
        // Casts the first argument to DiagnoseResult, so a report of any other type would throw
        // ClassCastException here.
        this.onComplete = (result, state) -> {
            onResult.invoke((DiagnoseResult) result);
            return Unit.INSTANCE;
        };
    }

    public final void startAuthentication() {
        // A second tap while a prompt is open does nothing, so prompts never stack.
        if (this.isAuthenticationInProgress) {
            return;
        }
        this.isAuthenticationInProgress = true;
        // A new prompt is built on each run. Its callbacks run on the main thread through the
        // application's main executor.
        this.prompt = new BiometricPrompt(this.activity, ContextCompat.getMainExecutor(this.application),
                new FingerprintCallback(1, this));
        // The negative button text is required: without device-credential fallback, the androidx
        // builder throws if it is missing.
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(this.application.getString(R.string.fingerprint_dialog_touch_sensor))
                .setNegativeButtonText(this.application.getString(R.string.cancel))
                .build();
        this.prompt.authenticate(info);
    }

    public final void cleanup() {
        this.isAuthenticationInProgress = false;
        this.prompt = null;
    }

    public final void onDestroy() {
        // The prompt is read before cleanup nulls the field, so it can still be cancelled after
        // the flag is cleared.
        BiometricPrompt prompt = this.prompt;
        cleanup();
        if (prompt != null) {
            prompt.cancelAuthentication();
        }
    }
}
