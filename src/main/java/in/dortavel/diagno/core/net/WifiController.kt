/*
 * Reports whether Wi-Fi is switched on, using the system WifiManager. When the service cannot be
 * obtained, it returns null, or false in the flow form, instead of throwing.
 */
package `in`.dortavel.diagno.core.net

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import androidx.annotation.Keep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Keep
object WifiController {

    fun getWifiManager(application: Application): WifiManager? {
        return try {
            // A null service fails this cast. The catch then turns that failure into null.
            application.getSystemService(Context.WIFI_SERVICE) as WifiManager
        } catch (e: Exception) {
            null
        }
    }

    fun isWifiEnabled(application: Application): Boolean? {
        return getWifiManager(application)?.run {
            isWifiEnabled
        }
    }

    fun isWifiEnabledSync(application: Application): Flow<Boolean> {
        return flow {
            // The flow is cold, so the check runs on each collection and emits one value. A
            // missing manager counts as false.
            emit(isWifiEnabled(application) ?: false)
        }
    }

}
