/*
 * Holds the optional details of a box event; every field defaults to null, and prev_result keeps
 * loosely typed values keyed by string.
 */
package `in`.dortavel.diagno.rest.api

import androidx.annotation.Keep

@Keep
data class BoxEventData(
    val side: String? = null,
    val color: String? = null,
    val count: String? = null,
    val result: Boolean? = null,
    val result_data: String? = null,
    val prev_result: Map<String, Any?>? = null,
    val frq_played: Double? = null,
    val pquote: String? = null,
    val source: String? = null
)
