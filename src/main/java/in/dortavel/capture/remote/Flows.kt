/*
 * Wraps an optional, nullable list of Flow records, kept through code shrinking.
 */
package `in`.dortavel.capture.remote

import androidx.annotation.Keep

@Keep
data class Flows(
    val jl: ArrayList<Flow>?
)
