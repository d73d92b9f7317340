/*
 * Immutable holder for a list of strings, empty by default.
 */
package `in`.dortavel.diagno.core.partData

import androidx.annotation.Keep

@Keep
data class TestList(val testList: List<String> = listOf())
