/*
 * Transaction id plus a mutable, initially empty map of rendering data.
 */
package `in`.dortavel.diagno.rest.jarvisapi.request

import androidx.annotation.Keep

@Keep
data class ColorRenderingTimeRequest (
    val txnId: String,
    var rendering_data: MutableMap<String, String> = mutableMapOf()
)
