/*
 * Emits false into the view model's _startDiagno flow from a coroutine.
 */
package app.home

import `in`.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel

private suspend fun HomeViewModel.emitStartDiagnoFalse() {
    _startDiagno.emit(false)
}
