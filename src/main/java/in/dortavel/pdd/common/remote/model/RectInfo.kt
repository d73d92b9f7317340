/*
 * Rectangle data whose edges are Doubles while width and height are Ints.
 */
package `in`.dortavel.pdd.common.remote.model

import androidx.annotation.Keep

@Keep
data class RectInfo(
        val bottom: Double,
        val height: Int,
        val left: Double,
        val right: Double,
        val top: Double,
        val width: Int
)
