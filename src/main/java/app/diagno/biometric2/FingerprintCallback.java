/*
 * Receives BiometricPrompt authentication events and forwards them to the object held in target.
 * For a FingerPrintController, each report happens only while isAuthenticationInProgress is set.
 * It builds a DiagnoseResult from the controller's keys, passes it with Completed or Failed to
 * onComplete, and then calls cleanup. For a BaseTestController, only success is reported, through
 * finish.
 */
package app.diagno.biometric2;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.data.result.ResultFailReason;
import in.dortavel.diagno.core.data.result.TestResultStatus;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.sensors.tests.biometric.FingerPrintController;

import androidx.biometric.BiometricPrompt;

// Kind 0 reports to a BaseTestController, any other kind to a FingerPrintController.
public final class FingerprintCallback extends BiometricPrompt.AuthenticationCallback {
    public final int kind;
    /**
     * Cast to the type that the kind selects in each handler; a mismatch throws ClassCastException
     * when that handler runs.
     */
    public final Object target;

    public FingerprintCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 ignores errors.
     */
    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        switch (kind) {
            case 0:
                return;
            default:
                {
                    FingerPrintController fingerPrintController = (FingerPrintController) this.target;
                    if (fingerPrintController.isAuthenticationInProgress) {
                        // The error code goes into the additional info as text, so error code 7
                        // becomes the string 7. The fail reason here is always NONE.
                        DiagnoseResult diagnoseResult = new DiagnoseResult(fingerPrintController.testKey, fingerPrintController.diagnoKey,
                                new TestResultStatus.FAIL(ResultFailReason.NONE), null, String.valueOf(errorCode), false, 40,
                                null);
                        fingerPrintController.onComplete.invoke(diagnoseResult, DiagnoState.Failed.INSTANCE);
                        // cleanup runs only after onComplete, so the receiver gets the result
                        // before the controller is cleaned up.
                        fingerPrintController.cleanup();
                    }
                    return;
                }
        }
    }

    /**
     * Unlike the other two handlers, this one acts only for kind 1; kind 0 and any kind above 1
     * ignore a failed attempt.
     */
    @Override
    public void onAuthenticationFailed() {
        switch (kind) {
            case 1:
                {
                    FingerPrintController fingerPrintController = (FingerPrintController) this.target;
                    if (fingerPrintController.isAuthenticationInProgress) {
                        // A failed attempt is reported with no additional info, unlike an error,
                        // which carries its code.
                        DiagnoseResult diagnoseResult = new DiagnoseResult(fingerPrintController.testKey, fingerPrintController.diagnoKey,
                                new TestResultStatus.FAIL(ResultFailReason.NONE), null, null, false, 56, null);
                        fingerPrintController.onComplete.invoke(diagnoseResult, DiagnoState.Failed.INSTANCE);
                        fingerPrintController.cleanup();
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        switch (kind) {
            // finish(true, null, null) makes the controller's result carry its attemptCount and
            // the text null in the additional info, for example 0|null.
            case 0:
                ((BaseTestController) this.target).finish(true, null, null);
                return;
            default:
                {
                    FingerPrintController fingerPrintController = (FingerPrintController) this.target;
                    if (fingerPrintController.isAuthenticationInProgress) {
                        DiagnoseResult diagnoseResult = new DiagnoseResult(fingerPrintController.testKey, fingerPrintController.diagnoKey,
                                TestResultStatus.SUCCESS.INSTANCE, null, null, false, 56, null);
                        fingerPrintController.onComplete.invoke(diagnoseResult, DiagnoState.Completed.INSTANCE);
                        fingerPrintController.cleanup();
                    }
                    return;
                }
        }
    }
}
