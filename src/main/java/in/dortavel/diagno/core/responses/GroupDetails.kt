/*
 * Plain holder pairing an optional group name with its test details.
 */
package `in`.dortavel.diagno.core.responses

import androidx.annotation.Keep

@Keep
data class GroupDetails(
    val name: String?,
    val tests: List<TestDetails>
)
