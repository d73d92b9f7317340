package app.telnorex.sink

import androidx.fragment.app.FragmentActivity
import app.diagno.actions.TestItemHolder
import `in`.dortavel.diagno.device.tests.telnorex.TelnoRexViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The silent button row's three jobs. Each follows one key position of the view model and, when
 * the user reaches it, names the next position still unseen (TelnoRexSink's key types: 0 after the
 * normal position, 1 after the silent position, 2 after the vibrate position).
 */
class SilentSinkFirst(
    val viewModel: TelnoRexViewModel,
    val holder: TestItemHolder,
    val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onNormalKey.collect(TelnoRexSink(viewModel, activity, 0))
    }
}

class SilentSinkSecond(
    val viewModel: TelnoRexViewModel,
    val holder: TestItemHolder,
    val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onSilentKey.collect(TelnoRexSink(viewModel, activity, 1))
    }
}

class SilentSinkThird(
    val viewModel: TelnoRexViewModel,
    val holder: TestItemHolder,
    val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onVibrateKey.collect(TelnoRexSink(viewModel, activity, 2))
    }
}
