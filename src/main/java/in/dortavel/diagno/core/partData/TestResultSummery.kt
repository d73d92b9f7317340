/*
 * Holds a nullable map allowing null keys and values, default null.
 */
package `in`.dortavel.diagno.core.partData

import androidx.annotation.Keep

@Keep
data class TestResultSummery(val resultSummary: Map<String?, Any?>? = null)
