package app.bridge

import android.util.Log
import webbridge.BridgeStep

/**
 * Page events the web view screen only records: 0 sendAnalyticsEvent, 1 orderCreated, 2 goToHome,
 * 3 userLogin. Each is logged with the payload the page sent.
 */
class WebViewActionEmit(val type: Int) : BridgeStep() {

    override fun doExecute(payload: MutableMap<Any?, Any?>) {
        val event = when (type) {
            0 -> "sendAnalyticsEvent"
            1 -> "orderCreated"
            2 -> "goToHome"
            else -> "userLogin"
        }
        Log.d("WebViewActionEmit", "$event: $payload")
    }
}
