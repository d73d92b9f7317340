package notify

import android.telecom.CallAudioState

/** Where a call's sound goes. */
enum class CallAudioRoute(val route: Int) {
    EARPIECE(CallAudioState.ROUTE_EARPIECE),
    BLUETOOTH(CallAudioState.ROUTE_BLUETOOTH),
    WIRED_HEADSET(CallAudioState.ROUTE_WIRED_HEADSET),
    SPEAKER(CallAudioState.ROUTE_SPEAKER);

    companion object {
        /** The route of a CallAudioState route value, null for one not listed. */
        @JvmStatic
        fun getCallAudioRouteForCallAudio(route: Int): CallAudioRoute? = entries.firstOrNull { it.route == route }
    }
}
