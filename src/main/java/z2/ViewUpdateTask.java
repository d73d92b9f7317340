package z2;

import android.view.View;

import in.dortavel.udid_core.otp.OtpGeneratorActivity;

/**
 * A view update posted to the main thread. Kind 1: the OTP screen shows its progress view while its
 * countdown restarts; the first new code hides it again.
 */
public final class ViewUpdateTask implements Runnable {

    private final int kind;
    private final Object target;

    public ViewUpdateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((OtpGeneratorActivity) target).progressView.setVisibility(View.VISIBLE);
        }
    }
}
