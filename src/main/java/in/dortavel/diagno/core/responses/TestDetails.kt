/*
 * Plain holder for one test's label and whether it passed.
 */
package `in`.dortavel.diagno.core.responses

import androidx.annotation.Keep

@Keep
data class TestDetails(
    val label: String,
    val passed: Boolean
)
