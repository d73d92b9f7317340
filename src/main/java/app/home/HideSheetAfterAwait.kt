/*
 * Calls the receiver's suspending b() first, then hides the view model's sheet; if b() throws, the
 * sheet stays shown.
 */
package app.home

import `in`.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel
import app.coroutines.T0_2

internal suspend fun T0_2.awaitAndHide(viewModel: HomeViewModel) {
    b()
    viewModel.hideSheet()
}
