/*
 * Holds the action and change flags of an OnResumeEffect call, so that invoking it with a composer
 * calls AppHelpers.OnResumeEffect again with the same action; the flags argument is ignored, and
 * the stored flags with their lowest bit set are passed through u_2.E instead.
 */
package cecpermission;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Runs AppHelpers.OnResumeEffect again with the action of its last run. */
public final class ResumeEffectRecomposer implements Function2 {
    public final int changed;
    public final int kind;
    public final Function0 onResumeAction;

    public ResumeEffectRecomposer(int changed, int kind, Function0 onResumeAction) {
        this.changed = changed;
        this.kind = kind;
        this.onResumeAction = onResumeAction;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        AppHelpers.OnResumeEffect(this.onResumeAction, (k_2) composer, u_2.E(this.changed | 1));
        return Unit.INSTANCE;
    }
}
