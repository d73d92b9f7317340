/*
 * Pairs a key with a value and a mutable selection flag.
 */
package `in`.dortavel.diagno.core.types

import androidx.annotation.Keep

@Keep
public data class Variation(
    val key: String,
    val value: String,
    var isSelected: Boolean
)
