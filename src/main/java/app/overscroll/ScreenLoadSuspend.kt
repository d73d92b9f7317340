/*
 * Exposes loadScreen on ScreenController as a suspend extension that returns its result.
 */
package app.overscroll

internal suspend fun ScreenController.screenLoad() = loadScreen()
