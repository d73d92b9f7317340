package app.common

import android.content.Context

/**
 * Stand-in for Google Play services' advertising-id client (an ad service, not rebuilt): there is
 * no advertising id on this build, so the info has no id and ad tracking is limited.
 */
class AdvertisingIdInfo(val id: String?, val isLimitAdTrackingEnabled: Boolean)

fun getAdvertisingIdInfo(context: Context): AdvertisingIdInfo = AdvertisingIdInfo(null, true)
