package app.diagno.fragments2

/**
 * Header row of a result list: its title, how many tests succeeded and how many there are.
 */
data class SectionHeader(val title: String, val totalSucceeded: Int, val totalCount: Int)
