/*
 * A broadcast receiver that checks whether the active network offers internet capability and
 * reports the result to the given BaseActivity as connected or disconnected.
 */
package of

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import `in`.dortavel.pdd.common.BaseActivity

class ConnectivityReceiver(val activity: BaseActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        try {
            val cmg =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // If there is no active network, or no capabilities for it, isConnected is false.
            val networkCapabilities = cmg.activeNetwork?.let {
                cmg.getNetworkCapabilities(it)
            }
            val isConnected =
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    ?: false
            try {
                if (isConnected) {
                    activity.internetConnected()
                } else {
                    activity.internetDisconnected()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

    }
}
