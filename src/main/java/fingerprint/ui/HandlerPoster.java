/*
 * Wraps one of two ToastRunnable variants as a Function0 that posts it onto a
 * BiometricController's main handler and returns Unit.
 */
package fingerprint.ui;

import app.diagno.biometric.BiometricController;
import app.diagno.biometric.ToastRunnable;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public final class HandlerPoster implements Function0 {
    public final int kind;
    public final BiometricController owner;
    public final FragmentActivity activity;

    public HandlerPoster(BiometricController owner, FragmentActivity activity, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // kind picks which runnable variant is posted on the controller's handler
        switch (kind) {
            // Kind 0 posts variant 3. Any other kind, such as the 1 passed from
            // FingerprintTestViewHolder, posts variant 2.
            case 0:
                this.owner.mainHandler.post(new ToastRunnable(this.activity, 3));
                return Unit.INSTANCE;
            default:
                this.owner.mainHandler.post(new ToastRunnable(this.activity, 2));
                return Unit.INSTANCE;
        }
    }
}
