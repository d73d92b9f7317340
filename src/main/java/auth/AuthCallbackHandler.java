package auth;

import android.hardware.fingerprint.FingerprintManager;

import app.diagno.biometric2.BaseTestController;

/**
 * Fingerprint callback of the platform FingerprintManager path. Kind 1 reports to a
 * BaseTestController the same way as r.LegacyFingerprintCallback does for the compat path.
 */
public final class AuthCallbackHandler extends FingerprintManager.AuthenticationCallback {
    public final int kind;
    public final Object target;

    public AuthCallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (kind == 1) {
            ((BaseTestController) this.target).finish(true, null, null);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        if (kind == 1) {
            r.LegacyFingerprintCallback.reportFailed((BaseTestController) this.target);
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (kind == 1) {
            r.LegacyFingerprintCallback.reportError((BaseTestController) this.target, errorCode);
        }
    }
}
