/*
 * Builds and posts the ongoing-call notification for the call state held by CallStatusTracker.
 * showCallNotification picks a high- or default-importance channel, registers it on Android O and
 * later, then fills a custom RemoteViews layout and a NotificationCompat builder from that state.
 * Every post uses ONGOING_CALL_NOTIFICATION_ID, so each one replaces the notification shown
 * before.
 */
package app.notify

import android.app.Notification
import notify.CallRegistry
import notify.CallStatusTracker
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telecom.Call
import android.view.View
import android.widget.RemoteViews
import channels.ChannelFactory
import androidx.core.app.NotificationCompat
import `in`.dortavel.diagno.sensors.ui.DialerActivity
import `in`.dortavel.diagno.sensors.ui.services.NotificationDismissedReceiver

class CallNotifier(private val context: Context) {
  fun showCallNotification(disableFcheckAction: Boolean) {
    val call = CallRegistry.currentCall
    val state = CallStatusTracker.getCallState()

    // A ringing call counts as incoming only when disableFcheckAction is false; for example,
    // ringing with the flag true gets the default channel and no full-screen intent.
    val isIncoming = state == Call.STATE_RINGING && !disableFcheckAction

    // Two channel ids are needed because Android keeps a channel's importance fixed once the
    // channel exists.
    val channelId =
        if (isIncoming) "simple_dialer_call_high_priority"
        else "simple_dialer_call"
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel =
          ChannelFactory.create(
              if (isIncoming) NotificationManager.IMPORTANCE_HIGH
              else NotificationManager.IMPORTANCE_DEFAULT,
              channelId,
              if (isIncoming) "call_notification_channel_high_priority" else "call_notification_channel"
          )
      ChannelFactory.prepare(channel)
      notificationManager.createNotificationChannel(channel)
    }
    val defaultCallState = DialerActivity.defaultCallState
    val intent =
        Intent(context, DialerActivity::class.java).apply {
          // REORDER_TO_FRONT makes a tap move an existing DialerActivity to the front rather than
          // stacking another.
          flags =
              Intent.FLAG_ACTIVITY_NEW_TASK or
                  Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
                  Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
    val pendingIntent =
        PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_MUTABLE)

    // Fires NotificationDismissedReceiver when the user clears the notification.
    val deleteIntent =
        Intent(context, NotificationDismissedReceiver::class.java).let { intent ->
          PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

    // Any state not listed, such as holding, is shown as an ongoing call.
    val stateText = when (state) {
      Call.STATE_RINGING -> R.string.notification_incoming_call
      Call.STATE_DIALING -> R.string.notification_dialing_call
      Call.STATE_ACTIVE -> R.string.notification_ongoing_call
      Call.STATE_DISCONNECTED -> R.string.notification_disconnected_call
      Call.STATE_DISCONNECTING -> R.string.notification_disconnecting_call
      else -> R.string.notification_ongoing_call
    }

    val bigView = RemoteViews(context.packageName, R.layout.call_notification)
      .apply {
        setTextViewText(R.id.notification_call_fcheck_text, "IVR")
        setTextViewText(R.id.notification_call_status, context.getString(stateText))
        // The action row follows only the ringing state, so it shows even when disableFcheckAction
        // is true.
        setViewVisibility(
            R.id.notification_call_actions,
            if (state == Call.STATE_RINGING) View.VISIBLE else View.GONE)
      }
    val builder =
        NotificationCompat.Builder(context, channelId)
            .apply {
              setSmallIcon(android.R.drawable.ic_menu_call)
              setContentIntent(pendingIntent)
              setPriority(if (isIncoming) 4 else 0)
              setCategory(Notification.CATEGORY_CALL)
              setCustomBigContentView(bigView)
              setOngoing(true)
              // No sound: the stream and attributes stay those of a plain notification.
              setSound(null)
              setDeleteIntent(deleteIntent)

              // The chronometer runs only for an active call.
              setUsesChronometer(state == Call.STATE_ACTIVE)
              setChannelId(channelId)

              setStyle(NotificationCompat.DecoratedCustomViewStyle())

              if (isIncoming) {
                setFullScreenIntent(pendingIntent, true)
              }
            }
    val notification = builder.build()
    // Only post if the call state did not change while the notification was being built
    if (CallStatusTracker.getCallState() == state) {
      notificationManager.notify(ONGOING_CALL_NOTIFICATION_ID, notification)
    }

  }

  /**
   * Set during construction, so it is ready before showCallNotification runs even though it is
   * declared below it.
   */
  val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  companion object {
    const val ONGOING_CALL_NOTIFICATION_ID = 42
  }
}
