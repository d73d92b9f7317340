package channels;

import android.app.NotificationChannel;

import androidx.annotation.RequiresApi;

/**
 * The notification-channel calls that the call notifier makes from API 26 on: a channel under the
 * given id, name and importance, and its preparation before it is registered.
 */
@RequiresApi(26)
public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static NotificationChannel create(int importance, String channelId, String name) {
        return new NotificationChannel(channelId, name, importance);
    }

    /** The call's own ringing plays the sound, so the channel stays silent. */
    public static void prepare(NotificationChannel channel) {
        channel.setSound(null, null);
    }
}
