/*
 * Shows an in-call screen for a single phone call whose state is read from CallStatusTracker.
 * onCreate inflates the layout and wires the accept, reject and end buttons to
 * DialerButtonClickListener, each given the same SharedPreferences, the activity and an index 0, 1
 * or 2 that tells the buttons apart. updateCallUi picks the title and which of the accept or end
 * panels is visible from the current call state. It finishes the activity when the call is neither
 * active nor ringing, and otherwise posts a DelayedRunnable on the main-thread handler 1.5 seconds
 * later; onPause clears that handler.
 */
package in.dortavel.diagno.sensors.ui;

import notify.CallStatusTracker;
import notify.CallRegistry;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.EdgeToEdge;


import in.dortavel.diagno.core.utils.PreferenceUtils;
import in.dortavel.diagno.sensors.ui.databinding.ActivityDialerBinding;
import in.dortavel.diagno.ui.base.util.ResourceProvider;

import kotlin.jvm.functions.Function1;

import tasks.DelayedRunnable;

import app.dialer.DialerButtonClickListener;
import in.dortavel.cec.app.R;

public final class DialerActivity extends AppCompatActivity {
    public ActivityDialerBinding binding;
    public ResourceProvider resourceProvider;
    /**
     * Bound to the main looper so posted runnables run on the UI thread, where the views are
     * updated.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final String callRejectedKey = "is_call_rejected";
    public static final int $stable = 0;
    public static final int defaultCallState = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityDialerBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        // Draw behind transparent system bars: a transparent status bar and the default light
        // and dark scrims on the navigation bar, each following the dark-mode setting.
        EdgeToEdge.enable(this);
        // Keeps a provider that was set before onCreate and creates one only when none is present.
        if (this.resourceProvider == null) {
            this.resourceProvider = new ResourceProvider(this);
        }
        // Preferences are read once and shared by all three listeners.
        SharedPreferences preferences = new PreferenceUtils(this).getPreferences();
        ActivityDialerBinding activityDialerBinding = this.binding;
        View acceptCall;
        // Each button gets a listener only if the binding and that view are non-null; a missing
        // view is skipped rather than causing a failure.
        if (activityDialerBinding != null && (acceptCall = activityDialerBinding.acceptCall) != null) {
            acceptCall.setOnClickListener(new DialerButtonClickListener(preferences, this, 0));
        }
        ActivityDialerBinding activityDialerBinding2 = this.binding;
        View rejectCall;
        if (activityDialerBinding2 != null && (rejectCall = activityDialerBinding2.rejectCall) != null) {
            rejectCall.setOnClickListener(new DialerButtonClickListener(preferences, this, 1));
        }
        ActivityDialerBinding activityDialerBinding3 = this.binding;
        View endCall;
        if (activityDialerBinding3 != null && (endCall = activityDialerBinding3.endCall) != null) {
            endCall.setOnClickListener(new DialerButtonClickListener(preferences, this, 2));
        }
    }

    public final void updateCallUi() {
        String title;
        Call activeCall = CallRegistry.currentCall;
        Integer callState = CallStatusTracker.getCallState();
        // 4 is Call.STATE_ACTIVE, 2 is Call.STATE_RINGING
        if (callState != null && callState.intValue() == 4) {
            if (this.resourceProvider != null) {
                this.resourceProvider.getString(R.string.incoming_call);
            }
            // Active call: the title becomes dialer_title, the end-call panel is shown and the
            // accept panel is removed from the layout.
            ActivityDialerBinding activityDialerBinding = this.binding;
            TextView textView;
            if (activityDialerBinding != null && (textView = activityDialerBinding.tvTitle) != null) {
                ResourceProvider resourceProvider = this.resourceProvider;
                // With no resource provider the title is set to null, which leaves the TextView
                // empty.
                title = resourceProvider != null ? resourceProvider.getString(R.string.dialer_title) : null;
                textView.setText(title);
            }
            ActivityDialerBinding activityDialerBinding2 = this.binding;
            View view;
            if (activityDialerBinding2 != null && (view = activityDialerBinding2.endCallView) != null) {
                // 0 is View.VISIBLE.
                view.setVisibility(0);
            }
            ActivityDialerBinding activityDialerBinding3 = this.binding;
            View view1;
            if (activityDialerBinding3 != null && (view1 = activityDialerBinding3.acceptCallView) != null) {
                // 8 is View.GONE, so the hidden panel also takes no space.
                view1.setVisibility(8);
            }
        } else {
            Integer callState2 = CallStatusTracker.getCallState();
            // No state at all, or any state other than ringing, finishes the activity and returns
            // before the delayed post, so this call queues no further update.
            if (callState2 == null || callState2.intValue() != 2) {
                finish();
                return;
            }
            // Ringing call: the title becomes incoming_call, the accept panel is shown and the end
            // panel is gone.
            ActivityDialerBinding activityDialerBinding4 = this.binding;
            TextView textView2;
            if (activityDialerBinding4 != null && (textView2 = activityDialerBinding4.tvTitle) != null) {
                ResourceProvider resourceProvider2 = this.resourceProvider;
                title = resourceProvider2 != null ? resourceProvider2.getString(R.string.incoming_call) : null;
                textView2.setText(title);
            }
            ActivityDialerBinding activityDialerBinding5 = this.binding;
            View view2;
            if (activityDialerBinding5 != null && (view2 = activityDialerBinding5.acceptCallView) != null) {
                view2.setVisibility(0);
            }
            ActivityDialerBinding activityDialerBinding6 = this.binding;
            View view3;
            if (activityDialerBinding6 != null && (view3 = activityDialerBinding6.endCallView) != null) {
                view3.setVisibility(8);
            }
        }
        // Reached only in the active and ringing branches; the 1500 ms delay sets how soon the
        // posted task runs.
        this.handler.postDelayed(new DelayedRunnable(22, this), 1500L);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume calls updateCallUi. That starts a new chain of delayed posts, since
        // onPause removes any that are queued.
        updateCallUi();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A null token removes every pending callback and message on this handler, so nothing
        // queued by updateCallUi runs while the activity is paused.
        this.handler.removeCallbacksAndMessages(null);
    }
}
