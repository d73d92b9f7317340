package splash

import `in`.dortavel.cdp.ui.utils.AppState
import `in`.dortavel.cec.app.ui.composescreen.splash.SplashViewModel

internal suspend fun SplashStateEmitter(
    viewModel: SplashViewModel,
    appState: AppState
) {
    // Pushes appState into the view model's state stream, suspending while emit suspends.
    viewModel._diagnoState.emit(appState)
}
