package splash

import `in`.dortavel.cdp.ui.utils.AppState
import `in`.dortavel.cec.app.ui.composescreen.splash.SplashViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal suspend fun SplashStateEmitter(
    viewModel: SplashViewModel,
    appState: AppState
) {
    // Pushes appState into the view model's state stream, suspending while emit suspends.
    viewModel._diagnoState.emit(appState)
}

/**
 * The same emission as a coroutine block, in the form Java callers hand to launch: invoking it
 * with a scope and a continuation runs SplashStateEmitter(viewModel, appState). The continuation
 * given at construction is unused; launch supplies its own.
 */
class SplashStateEmitter(
    private val viewModel: SplashViewModel,
    private val appState: AppState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val block: suspend CoroutineScope.() -> Unit = { SplashStateEmitter(viewModel, appState) }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)
}
