/*
 * Forwards ConnectivityManager network events to a BaseActivity: when a network becomes available
 * it calls internetConnected, and when a network is lost it calls internetDisconnected.
 */
package app.ui.helpers;

import android.net.ConnectivityManager;
import android.net.Network;

import in.dortavel.pdd.common.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final BaseActivity activity;

    public NetworkStateCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // These callbacks fire per Network, so with several networks the activity can get repeated
        // calls, and a loss can arrive while another network is still up.
        this.activity.internetConnected();
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        this.activity.internetDisconnected();
    }
}
