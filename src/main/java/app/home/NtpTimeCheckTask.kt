package app.home

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.net.ntp.NTPUDPClient
import java.net.InetAddress

// Reports the NTP server time on the main thread, or null when it cannot be fetched.
internal suspend fun ntpTimeCheck(onResult: (Long?) -> Unit) {
    try {
        // The timeout is in milliseconds, so an unanswered UDP request fails after five seconds.
        val client = NTPUDPClient().apply { defaultTimeout = 5000 }
        // Server transmit time, in epoch milliseconds.
        val ntpTime = try {
            client.getTime(InetAddress.getByName("time.google.com"))
                .message.transmitTimeStamp.time
        } finally {
            client.close()
        }
        withContext(Dispatchers.Main) { onResult(ntpTime) }
    } catch (e: Exception) {
        Log.e("TimeCheck", "Failed to fetch NTP time: ${e.message}")
        // The callback runs on Main on every outcome, including DNS failures.
        withContext(Dispatchers.Main) { onResult(null) }
    }
}
