package app.diagno.biometric;

import android.app.Activity;
import android.widget.Toast;
import in.dortavel.cec.app.R;

/**
 * Toast of the fingerprint prompt: kind 2 asks to try again, kind 3 to try again later (too many attempts).
 */
public final class ToastRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ToastRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String text = this.kind == 3
                ? "Too many attempts. Try again later."
                : this.activity.getString(R.string.try_again);
        Toast.makeText(this.activity, text, Toast.LENGTH_SHORT).show();
    }
}
