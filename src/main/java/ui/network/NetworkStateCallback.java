/*
 * Connectivity callback that forwards network gains and losses to the view model NetworkState
 * holds at that moment.
 */
package ui.network;

import kotlin.jvm.internal.Intrinsics;

import android.net.ConnectivityManager;
import android.net.Network;

import in.dortavel.cec.app.util.NetworkViewModel;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        // Rejects a null network, then lets the base implementation run before notifying the
        // model.
        Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        NetworkViewModel networkViewModel = NetworkState.networkViewModel;
        // Events arriving while no view model is set are dropped, not queued.
        if (networkViewModel != null) {
            networkViewModel.onAvailable();
        }
    }

    @Override
    public void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        NetworkViewModel networkViewModel = NetworkState.networkViewModel;
        if (networkViewModel != null) {
            networkViewModel.onLost();
        }
    }
}
