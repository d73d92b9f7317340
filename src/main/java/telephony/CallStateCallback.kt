package telephony

import android.os.Build
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

/**
 * Keeps the latest call state the telephony service reports (idle until it reports one).
 */
@RequiresApi(Build.VERSION_CODES.S)
class CallStateCallback : TelephonyCallback(), TelephonyCallback.CallStateListener {
    var callState: Int = TelephonyManager.CALL_STATE_IDLE

    override fun onCallStateChanged(state: Int) {
        callState = state
    }
}
