/*
 * Turns connectivity broadcasts into calls on a NetworkListener, choosing onNetworkAvailable or
 * onNetworkLost from the active network. The listener is a static field shared by every receiver
 * instance and set from outside, as OtpGeneratorActivity does between onCreate and onDestroy.
 */
package in.dortavel.udid_core.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import yf.NetworkListener;

public class NetworkConnectivityReceiver extends BroadcastReceiver {
    public static Object listener;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d("app", "Network connectivity change");
        // Broadcasts without extras are ignored, as is a missing ConnectivityManager.
        if (intent.getExtras() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                boolean isConnected = false;
                // A network still connecting counts as available; no active network counts as
                // lost.
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    isConnected = true;
                }
                if (listener != null) {
                    if (isConnected) {
                        ((NetworkListener) listener).onNetworkAvailable();
                    } else {
                        ((NetworkListener) listener).onNetworkLost();
                    }
                }
            }
        }
    }
}
