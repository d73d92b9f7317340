// Stand-in for Jetpack Compose (runtime): effects and flows as state.
// Effects start when their call site is first composed (or its keys change) and stop when the
// call site leaves the composition.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

interface DisposableEffectResult {
    fun dispose()
}

internal class EffectSlot(val keys: List<Any?>, private val start: () -> (() -> Unit)) : RememberObserver {
    private var stop: (() -> Unit)? = null
    override fun onRemembered() { stop = start() }
    override fun onForgotten() { stop?.invoke(); stop = null }
    override fun onAbandoned() {}
}

/** Keeps one effect per call site; a new one replaces it when the keys differ. */
internal fun effect(composer: Composer, keys: List<Any?>, start: () -> (() -> Unit)) {
    val old = composer.rememberedValue()
    if (old !is EffectSlot || old.keys != keys) composer.updateRememberedValue(EffectSlot(keys, start))
}

internal fun launchEffect(composer: Composer, keys: List<Any?>, block: suspend CoroutineScope.() -> Unit) =
    effect(composer, keys) {
        val job = CoroutineScope(Dispatchers.Main.immediate).launch(block = block)
        return@effect { job.cancel() }
    }

internal fun disposableEffect(composer: Composer, keys: List<Any?>, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    effect(composer, keys) {
        val result = DisposableEffectScope().effect()
        return@effect { result.dispose() }
    }

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) = launchEffect(currentComposer, listOf(key1), block)

@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(currentComposer, listOf(key1), effect)

@Composable
fun SideEffect(effect: () -> Unit) {
    (currentComposer as n_2).afterComposition { effect() }
}

internal class ScopeSlot : RememberObserver, CoroutineScope, coroutines.ScopeHandle {
    val scope: CoroutineScope get() = this
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
    override fun onRemembered() {}
    override fun onForgotten() = cancel()
    override fun onAbandoned() {}
}

internal fun coroutineScope(composer: Composer): CoroutineScope {
    var slot = composer.rememberedValue()
    if (slot !is ScopeSlot) {
        slot = ScopeSlot()
        composer.updateRememberedValue(slot)
    }
    return slot.scope
}

@Composable
fun rememberCoroutineScope(): CoroutineScope = coroutineScope(currentComposer)

/** The flow's latest value as state; collecting starts with the call site and stops with it. */
internal fun <T> flowState(composer: Composer, flow: Flow<T>, initial: T, context: CoroutineContext): State<T> {
    var state = composer.rememberedValue()
    if (state !is Z_2<*>) {
        state = Z_2(initial)
        composer.updateRememberedValue(state)
    }
    @Suppress("UNCHECKED_CAST")
    val target = state as Z_2<T>
    launchEffect(composer, listOf(flow, context)) { launch(context) { flow.collect { (target as MutableState<T>).value = it } } }
    return target
}

@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    flowState(currentComposer, this, value, context)

/** Emits the block's value each time the state it reads is written. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = stateWrites.map { block() }.distinctUntilChanged()

private val stateWrites = MutableStateFlow(0)

internal fun stateWritten() {
    stateWrites.value++
}
