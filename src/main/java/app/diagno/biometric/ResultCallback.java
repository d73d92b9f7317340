package app.diagno.biometric;

import androidx.biometric.BiometricPrompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import prompt.PromptSettings;

/**
 * What the fingerprint test row runs once its view model has answered a pause request: when the
 * model took the pause (true), the system biometric prompt is shown with the row's prompt texts.
 * The code makes only kind 1.
 */
public final class ResultCallback implements Function1<Boolean, Unit> {
    public final BiometricPrompt prompt;
    public final PromptSettings settings;
    public final int kind;

    public ResultCallback(BiometricPrompt prompt, PromptSettings settings, int kind) {
        this.prompt = prompt;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean paused) {
        if (Boolean.TRUE.equals(paused)) {
            BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(settings.title)
                    .setSubtitle(settings.subtitle)
                    .setNegativeButtonText(settings.negativeButtonText)
                    .setConfirmationRequired(settings.confirmationRequired)
                    .build();
            prompt.authenticate(info);
        }
        return Unit.INSTANCE;
    }
}
