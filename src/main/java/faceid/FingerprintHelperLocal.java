package faceid;

import android.os.Handler;
import android.os.Looper;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.sensors.tests.faceid.FaceIdViewModel;

import prompt.PromptSettings;

/**
 * What the face-ID test row keeps for one authentication: the biometric prompt, the prompt texts
 * it shows, and the main-thread handler its toasts are posted to.
 */
public final class FingerprintHelperLocal {
    public final FaceIdViewModel model;
    public final FragmentActivity activity;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public BiometricPrompt biometric;
    public PromptSettings resultListener;

    public FingerprintHelperLocal(FaceIdViewModel model, FragmentActivity activity) {
        this.model = model;
        this.activity = activity;
    }
}
