/*
 * Exposes refreshScreen on ScreenController as a suspend extension that returns its result.
 */
package app.overscroll

internal suspend fun ScreenController.screenRefresh() = refreshScreen()
