/*
 * Emits the given AppState into the view model's _diagnoState flow from a coroutine.
 */
package app.home

import `in`.dortavel.cdp.ui.utils.AppState
import `in`.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel

private suspend fun HomeViewModel.emitDiagnoState(appState: AppState) =
    _diagnoState.emit(appState)
