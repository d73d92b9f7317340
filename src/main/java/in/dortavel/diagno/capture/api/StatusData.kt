/*
 * Holds nullable, mutable status fields that all default to null, so any subset can be set.
 */
package `in`.dortavel.diagno.capture.api

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class StatusData(
    var pds: String? = null,
    var color: String? = null,
    var ts: String? = null,
    var feat: ArrayList<String>? = null,
    var sr: String? = null,
    var dp: String? = null
)
