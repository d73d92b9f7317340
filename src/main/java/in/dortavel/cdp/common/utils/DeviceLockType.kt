package `in`.dortavel.cdp.common.utils

import androidx.annotation.Keep

/**
 * The lock a finished CEC session reports to its host; NONE when the device carries none.
 */
@Keep
enum class DeviceLockType {
    NONE
}
