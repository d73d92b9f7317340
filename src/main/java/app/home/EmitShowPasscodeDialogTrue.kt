/*
 * Emits true into the view model's _showPasscodeDialog flow from a coroutine.
 */
package app.home

import `in`.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel

private suspend fun HomeViewModel.emitShowPasscodeDialog() =
    _showPasscodeDialog.emit(true)
