/*
 * Static holders shared by the network callback: the callback instance, plus a view model and
 * connectivity manager that start null until assigned.
 */
package ui.network;

import android.net.ConnectivityManager;

import in.dortavel.cec.app.util.NetworkViewModel;

public abstract class NetworkState {
    public static final NetworkStateCallback networkCallback = new NetworkStateCallback();
    public static NetworkViewModel networkViewModel;
    public static ConnectivityManager connectivityManager;
}
