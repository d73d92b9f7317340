package `in`.dortavel.diagno.multimedia.tests.garnevia

import androidx.annotation.Keep

/**
 * One test's state and result in the box report.
 */
@Keep
data class InitTestItem(
    val status: String,
    val statusInfo: String,
    val testResult: String,
    val testResultInfo: String
)
