/*
 * Emits false into _showPasscodeDialog, and only after that emit returns clears
 * shouldCloseActivity.
 */
package app.home

import `in`.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel

private suspend fun HomeViewModel.resetPasscodeDialog() {
    _showPasscodeDialog.emit(false)
    shouldCloseActivity = false
}
