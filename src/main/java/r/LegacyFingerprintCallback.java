package r;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import app.diagno.biometric2.BaseTestController;

import kotlin.jvm.functions.Function0;

/**
 * Fingerprint callback of the legacy (FingerprintManagerCompat) path. Kind 1 reports to a
 * BaseTestController: a match finishes the test as passed, a non-matching finger counts an attempt
 * and asks to try again, a lockout asks to try later, and any other error fails the test with its
 * code. Cancellation (the controller's signal cancelled on stop) reports nothing.
 */
public final class LegacyFingerprintCallback extends FingerprintManagerCompat.AuthenticationCallback {
    // FingerprintManager's error codes for a cancelled request and for a lockout.
    private static final int ERROR_CANCELED = 5;
    private static final int ERROR_LOCKOUT = 7;
    private static final int ERROR_LOCKOUT_PERMANENT = 9;
    private static final int ERROR_USER_CANCELED = 10;

    public final int kind;
    public final Object target;

    public LegacyFingerprintCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        if (kind == 1) {
            ((BaseTestController) this.target).finish(true, null, null);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        if (kind == 1) {
            reportFailed((BaseTestController) this.target);
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        if (kind == 1) {
            reportError((BaseTestController) this.target, errMsgId);
        }
    }

    /** A finger that didn't match, shared by both fingerprint paths of BaseTestController. */
    public static void reportFailed(BaseTestController controller) {
        controller.attemptCount++;
        Function0 showTryAgainToast = controller.showTryAgainToast;
        if (showTryAgainToast != null) {
            showTryAgainToast.invoke();
        }
    }

    /** Shared by both fingerprint paths of BaseTestController. */
    public static void reportError(BaseTestController controller, int errorCode) {
        switch (errorCode) {
            case ERROR_CANCELED:
            case ERROR_USER_CANCELED:
                return;
            case ERROR_LOCKOUT:
            case ERROR_LOCKOUT_PERMANENT:
                Function0 showTryLaterToast = controller.showTryLaterToast;
                if (showTryLaterToast != null) {
                    showTryLaterToast.invoke();
                }
                return;
            default:
                controller.finish(false, null, errorCode);
        }
    }
}
