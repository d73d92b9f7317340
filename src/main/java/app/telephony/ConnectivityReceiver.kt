/*
 * Copies network state into a MobileDataChecker's flags. The behaviour is chosen by the mode given
 * at construction, not by the incoming intent.
 */
package app.telephony

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

internal class ConnectivityReceiver(
    val checker: MobileDataChecker,
    val mode: Int
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        when (mode) {
            0 -> { // mode 0 — connectivity updates
                val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // If there is no active network, or it has no capabilities, the checker's flags
                // keep their previous values.
                connMgr.activeNetwork?.let {
                    connMgr.getNetworkCapabilities(it)?.let { caps ->
                        checker.isCellularConnected = caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        checker.isMobileDataEnabled = checker.computeMobileDataState()
                    }
                }
            }
            else -> { // any other mode — wifi updates
                // The action must match exactly, case included. If the state extra is missing, it
                // defaults to disabled, so isWifiEnabled becomes false.
                if (intent != null && intent.action.equals(
                        WifiManager.WIFI_STATE_CHANGED_ACTION, false)
                ) {
                    val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED)
                    checker.isWifiEnabled = wifiState == WifiManager.WIFI_STATE_ENABLED
                }
            }
        }
    }
}
