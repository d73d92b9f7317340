package app.overscroll

/**
 * A screen whose content can be loaded and refreshed from a coroutine.
 */
interface ScreenController {
    suspend fun loadScreen()

    suspend fun refreshScreen()
}
