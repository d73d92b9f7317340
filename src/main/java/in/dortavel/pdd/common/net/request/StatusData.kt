/*
 * Holds seven optional status values, all null by default, so any subset may be supplied.
 */
package `in`.dortavel.pdd.common.net.request

import androidx.annotation.Keep

@Keep
data class StatusData (
    var pds: String? = null,
    var color : String? = null,
    var ts : String? = null,
    var feat : ArrayList<String>? = null,
    var sr : String? = null,
    var dp : String? = null,
    var simOtp: String? = null
)
