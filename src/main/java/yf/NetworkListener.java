package yf;

/** Hears NetworkConnectivityReceiver's connectivity changes. */
public interface NetworkListener {
    void onNetworkAvailable();

    void onNetworkLost();
}
