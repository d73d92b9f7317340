package in.dortavel.diagno.sensors.ui.services;

import notify.CallRegistry;
import app.notify.CallNotifier;
import notify.CallStatusTracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telecom.Call;

/**
 * Handles notification dismissal (swipe away) during active call.
 * Re-shows the notification if call is still ringing.
 */
public final class NotificationDismissedReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Call call = CallRegistry.currentCall;
        // The state is null when no call is tracked, and the null check keeps the unboxing below
        // from throwing.
        Integer state = CallStatusTracker.getCallState();

        // 🔁 If call is RINGING, notification was dismissed by user → re-show it
        if (state!=null && state == Call.STATE_RINGING) {
            // A new notifier is built on each dismissal, and the notification is shown again only
            // while the call is ringing.
            CallNotifier notificationHelper = new CallNotifier(context);
            notificationHelper.showCallNotification(false);
        }
    }
}
