/*
 * Handles phone-state broadcasts. When the telephony service reports a ringing call and the intent
 * carries a number of at least ten characters, it calls onCallDetection on the listener reached
 * through the dispatcher's target. Other call states do nothing.
 */
package telephony2

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import callback2.CallDetectionListener
import app.diagno.ui2.CallbackDispatcher
import diagno.platform.textinput.AndroidTextInputSession as ListenerHost

class CallStateReceiver(
    @JvmField val application: Application,
    val callTracker: CallbackDispatcher,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
            // The state comes from TelephonyManager, not from the intent's extras.
            val state = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).callState
            when (state) {
                TelephonyManager.CALL_STATE_RINGING -> {
                    val phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)
                    // A missing or shorter number skips notification, and a target or listener of
                    // another type makes the casts throw.
                    if (phoneNumber != null && phoneNumber.length >= 10) {
                        phoneNumber.substring(phoneNumber.length - 10)
                        ((callTracker.target as ListenerHost).listener as CallDetectionListener).onCallDetection()
                    }




                }

                else -> {

                }
            }
        }

    }

}
