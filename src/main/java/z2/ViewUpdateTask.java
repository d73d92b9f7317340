package z2;

import android.view.View;

import in.dortavel.udid_core.otp.OtpGeneratorActivity;

/**
 * View updates posted to the UI thread, picked by kind. Kind 1 runs when the OTP countdown
 * (re)starts: the progress view shows until the timer's first new code hides it again.
 */
public final class ViewUpdateTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewUpdateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((OtpGeneratorActivity) target).progressView.setVisibility(View.VISIBLE);
                return;
            default:
                throw helpers.HashHelper.unknownKind(target);
        }
    }
}
