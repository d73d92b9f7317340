package app.diagno.biometric;

import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import in.dortavel.diagno.sensors.tests.fingerprint.FingerprintViewModel;
import androidx.biometric.BiometricPrompt;
import prompt.PromptSettings;

/**
 * What the fingerprint test holder keeps for one authentication: the prompt helper, the prompt it shows, and the
 * main-thread handler its toasts are posted to.
 */
public final class BiometricController {
    public final FingerprintViewModel model;
    public final FragmentActivity activity;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BiometricPrompt callback;
    public PromptSettings resultListener;

    public BiometricController(FingerprintViewModel model, FragmentActivity activity) {
        this.model = model;
        this.activity = activity;
    }
}
