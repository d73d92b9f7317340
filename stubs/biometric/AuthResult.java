package biometric;

/** Stand-in for androidx.biometric's BiometricPrompt.AuthenticationResult as R8 left it: the crypto object and how the user authenticated. */
public final class AuthResult {
    public final Object cryptoObject;
    public final int authenticationType;

    public AuthResult(Object cryptoObject, int authenticationType) {
        this.cryptoObject = cryptoObject;
        this.authenticationType = authenticationType;
    }
}
