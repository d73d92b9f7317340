package diagnostics2

/**
 * Where one test of the diagnostics list stands. The list adapter colours cards by ordinal:
 * PENDING and RUNNING plain, FAILED and SKIPPED alike, PASSED its own.
 */
enum class TestStatus {
    PENDING,
    RUNNING,
    FAILED,
    PASSED,
    SKIPPED,
    FAILED_AND_STOPPED
}
