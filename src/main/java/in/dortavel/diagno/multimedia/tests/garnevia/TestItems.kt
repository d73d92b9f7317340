package `in`.dortavel.diagno.multimedia.tests.garnevia

import androidx.annotation.Keep

/**
 * The tests reported to the box; the box mic test fills only mic.
 */
@Keep
data class TestItems(
    val mic: MicTestItem
)
