// Stand-in for activity-compose (built on Jetpack Compose): a launcher registered with the
// Activity's result registry for as long as its call site is composed; results go to the latest
// onResult.
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.u_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.util.UUID

private class LauncherSlot<I, O>(owner: ActivityResultRegistryOwner, contract: ActivityResultContract<I, O>, onResult: (O) -> Unit) :
    RememberObserver {
    /**
     * The key is a new random UUID for each slot, not saved across recreation as
     * activity-compose's rememberSaveable key is.
     */
    val launcher: ActivityResultLauncher<I> =
        owner.activityResultRegistry.register(UUID.randomUUID().toString(), contract) { onResult(it) }

    override fun onRemembered() {}
    override fun onForgotten() = launcher.unregister()
    override fun onAbandoned() {}
}

@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ActivityResultLauncher<I> =
    launcher(currentComposer, contract, onResult)

@Suppress("UNCHECKED_CAST")
private fun <I, O> launcher(composer: Composer, contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ActivityResultLauncher<I> {
    val latest = u_2.A(onResult, composer)
    var slot = composer.rememberedValue()
    if (slot !is LauncherSlot<*, *>) {
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        val owner = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .firstNotNullOf { it as? ActivityResultRegistryOwner }
        // The first contract is kept for good, while activity-compose follows later contracts too;
        // here only onResult tracks the latest.
        slot = LauncherSlot(owner, contract) { result -> (latest.value as (O) -> Unit)(result) }
        composer.updateRememberedValue(slot)
    }
    return (slot as LauncherSlot<I, O>).launcher
}
