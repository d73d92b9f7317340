/*
 * Carries session, cec, pQuote and a required sourceId, plus a lock type defaulting to NONE and a
 * lock message.
 */
package `in`.dortavel.cdp.config

import androidx.annotation.Keep
import `in`.dortavel.cdp.common.utils.DeviceLockType

@Keep
data class DiagnoCecData(
    var session: String? = null,
    var cec: String? = null,
    var pQuote: String? = null,
    var sourceId: String,
    val lockType: DeviceLockType? = DeviceLockType.NONE,
    val lockMsg: String? = null
)
