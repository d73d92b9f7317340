/*
 * Immutable value holding four required strings, kept through code shrinking.
 */
package `in`.dortavel.capture.remote

import androidx.annotation.Keep

@Keep
data class Flow(
    val des: String,
    val img: String,
    val md: String,
    val ti: String
)
