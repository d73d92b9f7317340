// Stand-in for Jetpack Compose (runtime): the runtime's static helpers under their minified name
// (state holders, effects, flows as state, node updaters).
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

import java.util.Collections;

public final class u_2 {
    /** updateChangedFlags */
    public static int E(int flags) {
        return flags;
    }

    /** Updater.set: nodes hold nothing here. */
    public static void B(Object setter, Composer composer, Object value) {
    }

    /** mutableStateOf */
    public static Z_2 x(Object value) {
        return new Z_2(value);
    }

    /** mutableStateOf(value, policy) */
    public static Z_2 w(Object value, V_2 policy) {
        return new Z_2(value);
    }

    /** mutableIntStateOf */
    public static O0_2 u(int value) {
        return new O0_2(value);
    }

    /** derivedStateOf */
    public static E_2 o(V_2 policy, Function0<?> calculation) {
        return new E_2(calculation);
    }

    /** rememberUpdatedState: the same holder at this call site, holding the latest value. */
    public static Z_2 A(Object value, Composer composer) {
        Object state = composer.rememberedValue();
        if (!(state instanceof Z_2)) {
            state = new Z_2(value);
            composer.updateRememberedValue(state);
        }
        ((Z_2) state).value = value;
        return (Z_2) state;
    }

    /** collectAsState */
    public static Z_2 l(StateFlow<?> flow, Composer composer) {
        return (Z_2) EffectsKt.flowState(composer, flow, flow.getValue(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    }

    /** LaunchedEffect(key, block) */
    public static void f(Function2 block, Composer composer, Object key) {
        EffectsKt.launchEffect(composer, Collections.singletonList(key), block);
    }

    /** DisposableEffect(key, effect) */
    public static void d(Object key, Function1 effect, Composer composer) {
        EffectsKt.disposableEffect(composer, Collections.singletonList(key), effect);
    }

    /** SideEffect */
    public static void i(Function0<?> effect, Composer composer) {
        ((n_2) composer).afterComposition(effect::invoke);
    }

    /** The coroutine scope a call site remembers (rememberCoroutineScope). */
    public static Object m(Composer composer) {
        return new ScopeSlot();
    }

    /** rememberCompositionContext */
    public static m_2 z(Composer composer) {
        return new m_2();
    }
}
