package recompose;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart of the splash animation composable (f_2.f, kind 5): composes it again with the same
 * end action, starting from the caller's changed flags with bit 0 forced.
 */
public final class EffectLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final Function0 onAnimationEnd;

    public EffectLambda(int changed, int kind, Function0 onAnimationEnd) {
        this.changed = changed;
        this.kind = kind;
        this.onAnimationEnd = onAnimationEnd;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        com.bumptech.glide.f_2.f(onAnimationEnd, (k_2) composer, u_2.E(changed | 1));
        return Unit.INSTANCE;
    }
}
