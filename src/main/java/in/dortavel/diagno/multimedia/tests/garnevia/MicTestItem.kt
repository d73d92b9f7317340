package `in`.dortavel.diagno.multimedia.tests.garnevia

import androidx.annotation.Keep

/**
 * The mic entry of the box report.
 */
@Keep
data class MicTestItem(
    val initTest: InitTestItem
)
