package devicereport;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import app.home.HomeScreenKt;

import homesteps.DiagnoScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The restart of the home screens' OnResumeEffect: kind 1 that of HomeScreenKt, kind 2 that of
 * DiagnoScreens. It composes the effect again with the same resume action, starting from the
 * caller's changed flags with bit 0 forced.
 */
public final class HomeResumeEffectRecomposer implements Function2 {
    public final int changed;
    public final int kind;
    public final Function0 onResumeAction;

    public HomeResumeEffectRecomposer(int changed, int kind, Function0 onResumeAction) {
        this.changed = changed;
        this.kind = kind;
        this.onResumeAction = onResumeAction;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        int flags = u_2.E(changed | 1);
        if (kind == 1) {
            HomeScreenKt.OnResumeEffect(onResumeAction, (Composer) composer, flags);
        } else {
            DiagnoScreens.OnResumeEffect(onResumeAction, (k_2) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
