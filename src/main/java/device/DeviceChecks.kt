package device

import emitters.ScreenHelpers

/**
 * Checks on scanned device identifiers.
 */
object DeviceChecks {
    /** True when the first 15-digit run in the text passes the IMEI check digit. */
    @JvmStatic
    fun isValidImei(text: String): Boolean = ScreenHelpers.isValidImei(text)
}
