package countdown;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import lcd.deadpixel.ScheduledAction;

import java.util.Timer;

/**
 * A dialog that counts down: each second (ScheduledAction kind 0) it shows the next of its steps,
 * and once they are used up it closes itself.
 */
public final class CountdownDialogFragment extends DialogFragment {
    public int[] steps;
    public View rootView;
    public int stepIndex;
    public Timer timer;

    public CountdownDialogFragment() {
    }

    public CountdownDialogFragment(int[] steps) {
        this.steps = steps;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView stepView = new TextView(inflater.getContext());
        stepView.setGravity(Gravity.CENTER);
        stepView.setTextSize(48.0f);
        this.rootView = stepView;
        return stepView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start counts from the first step again.
        this.stepIndex = 0;
        Timer countdownTimer = new Timer();
        this.timer = countdownTimer;
        countdownTimer.schedule(new ScheduledAction(0, this), 0L, 1000L);
    }

    @Override
    public void onStop() {
        Timer countdownTimer = this.timer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        this.timer = null;
        super.onStop();
    }
}
