package countdown;

import android.view.View;
import android.widget.TextView;

/**
 * Shows one countdown step in the dialog, on the UI thread (ScheduledAction kind 0 posts it).
 */
public final class TickRunnable implements Runnable {
    public final int step;
    public final CountdownDialogFragment fragment;
    public final int kind;

    public TickRunnable(int step, CountdownDialogFragment fragment, int kind) {
        this.step = step;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View view = this.fragment.rootView;
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(this.step));
        }
    }
}
