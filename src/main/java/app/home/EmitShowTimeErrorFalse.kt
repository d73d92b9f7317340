/*
 * Emits false into the view model's _showTimeError flow from a coroutine.
 */
package app.home

import `in`.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel

private suspend fun HomeViewModel.emitTimeErrorFalse() {
    _showTimeError.emit(false)
}
