/*
 * Holds the state of one authentication test and reports its outcome. The constructor wires a
 * FingerprintCallback, an AuthCallbackHandler and a LegacyFingerprintCallback to this instance.
 * finish turns a pass or fail into a DiagnoseResult plus a Completed or Failed DiagnoState and
 * hands both to onComplete.
 */
package app.diagno.biometric2;

import androidx.biometric.BiometricManager;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import kotlin.jvm.functions.Function2;

import android.app.Application;

import in.dortavel.diagno.core.utils.PreferenceUtils;

import auth.AuthCallbackHandler;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

import r.LegacyFingerprintCallback;

public final class BaseTestController {
    public ExecutorService executor;
    public BiometricManager stateHolder;
    public Function0 showTryLaterToast;
    public Function0 showTryAgainToast;
    public CancellationSignal job;
    public final String testKey;
    public final Application application;
    public final String diagnoKey;
    public final Function0 onCancel;
    public final Function0 onReset;
    /**
     * Not final and may be null; in that case finish builds the result but reports it to no one.
     */
    public Function2 onComplete;
    public final PreferenceUtils storage;
    /**
     * Starts at 0 and is written into the additional info of every result that finish builds.
     */
    public int attemptCount;
    public final FingerprintCallback fingerprintCallback;
    public final AuthCallbackHandler authCallback;
    public final LegacyFingerprintCallback biometricCallback;

    public BaseTestController(String testKey, Application application, String diagnoKey, Function0 onCancel, Function0 onReset, Function2 onComplete) {
        super();
        this.testKey = testKey;
        this.application = application;
        this.diagnoKey = diagnoKey;
        this.onCancel = onCancel;
        this.onReset = onReset;
        this.onComplete = onComplete;
        this.storage = new PreferenceUtils(application);
        this.attemptCount = 0;
        // Kind 0: a successful BiometricPrompt authentication calls finish(true, null, null),
        // while the error and failure handlers do nothing for this kind.
        this.fingerprintCallback = new FingerprintCallback(0, this);
        this.authCallback = new AuthCallbackHandler(1, this);
        this.biometricCallback = new LegacyFingerprintCallback(1, this);
    }

    public final void finish(boolean success, ResultFailReason failReason, Integer errorCode) {
        TestResultStatus status;
        if (success) {
            status = TestResultStatus.SUCCESS.INSTANCE;
        } else {
            // A null reason is reported as ResultFailReason.NONE instead of being passed through.
            ResultFailReason reason = failReason == null ? ResultFailReason.NONE : failReason;
            status = new TestResultStatus.FAIL(reason);
        }
        // Java string concatenation renders a null errorCode as the text null. So 2 attempts with
        // no code give 2|null, and 2 attempts with code 7 give 2|7.
        String additionalInfo = this.attemptCount + "|" + errorCode;
        DiagnoseResult diagnoseResult = new DiagnoseResult(this.testKey, this.diagnoKey, status, null, additionalInfo, false, 40, null);
        DiagnoState state = success ? DiagnoState.Completed.INSTANCE : DiagnoState.Failed.INSTANCE;
        Function2 onComplete = this.onComplete;
        if (onComplete != null) {
            onComplete.invoke(diagnoseResult, state);
        }
    }

    /** The fingerprint manager that authLegacy authenticates through. */
    public final FingerprintManagerCompat getFingerprintHelper() {
        return FingerprintManagerCompat.from(this.application);
    }
}
