package `in`.dortavel.diagno.multimedia.tests.garnevia

/**
 * A test's state in the box mic report (InitTestItem.status): the report is sent once the test is idle again.
 */
enum class STATUS(val value: String) {
    IDL("idl")
}
