package results

import `in`.dortavel.diagno.core.data.result.DiagnoseResult

/**
 * The details the test list records for one test run one after another: its result, in a list, as
 * the tests run side by side report theirs.
 */
fun resultDetails(result: DiagnoseResult): List<DiagnoseResult> = listOf(result)

/** The same details, read off the result. */
fun DiagnoseResult.toResultData(): List<DiagnoseResult> = resultDetails(this)
