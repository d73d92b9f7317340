package dorrovio

/**
 * What the colour test's end dialog shows: the scan running, the scan done, or an error.
 */
enum class DorroVioState {
    SCANNING,
    COMPLETED,
    ERROR
}
