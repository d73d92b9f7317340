// Stand-in for Jetpack Compose (runtime): the runtime's static helpers under their minified name
// (state holders, effects, flows as state, node updaters).
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.Collections;

@SuppressWarnings("unchecked")
public final class u_2 {
    /** updateChangedFlags */
    public static int E(int flags) {
        return flags;
    }

    /** Updater.set: nodes hold nothing here, but a node's click modifier makes what it holds pressable. */
    public static void B(Object setter, k_2 c, Object value) {
        if (value instanceof androidx.compose.ui.Modifier) ((n_2) c).nodeModifier((androidx.compose.ui.Modifier) value);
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
    @SuppressWarnings("unchecked")
    public static Z_2 A(Object value, k_2 c) {
        Object state = ((Composer) c).rememberedValue();
        if (!(state instanceof Z_2)) {
            state = new Z_2(value);
            ((Composer) c).updateRememberedValue(state);
        }
        ((Z_2<Object>) state).value = value;
        return (Z_2) state;
    }

    /** collectAsState: the flow's latest value (a StateFlow starts from its current value). */
    public static Z_2 l(Object flow, k_2 c) {
        Object initial = flow instanceof StateFlow ? ((StateFlow<?>) flow).getValue() : null;
        return (Z_2) EffectsKt.flowState((Composer) c, (Flow<Object>) flow, initial, kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
    }

    /** LaunchedEffect(key, block) */
    public static void f(Function2 block, k_2 c, Object key) {
        EffectsKt.launchEffect((Composer) c, Collections.singletonList(key), block);
    }

    /** DisposableEffect(key, effect) */
    public static void d(Object key, Function1 effect, k_2 c) {
        EffectsKt.disposableEffect((Composer) c, Collections.singletonList(key), effect);
    }

    /** SideEffect */
    public static void i(Function0<?> effect, k_2 c) {
        ((n_2) c).afterComposition(effect::invoke);
    }

    /** The coroutine scope a call site remembers (rememberCoroutineScope). */
    public static Object m(k_2 c) {
        return new ScopeSlot();
    }

    /** rememberCompositionContext */
    public static m_2 z(k_2 c) {
        return new m_2();
    }
}
