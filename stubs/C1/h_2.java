// Stand-in for Jetpack Compose: a lambda class under its minified name with two bodies chosen by kind.
// Kind 17 runs AppLog.ComposableContainer again with the arguments of its last run (its restart lambda);
// kind 18 runs the content of a layout whose measure policy the stand-in, doing no layout, leaves unused.
package C1;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import app.compat.AppLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h_2 implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object content;
    public final int changed;

    /** Kind 17: ComposableContainer(modifier, content) restarted with changed. */
    public h_2(H0.r_2 modifier, int changed, D0.e_2 content, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.content = content;
        this.changed = changed;
    }

    /** Kind 18: content laid out by policy. */
    public h_2(int kind, Object policy, D0.e_2 content) {
        this.kind = kind;
        this.first = policy;
        this.content = content;
        this.changed = 0;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        if (kind == 17) {
            AppLog.ComposableContainer((H0.r_2) first, (D0.e_2) content, (k_2) composer, u_2.E(changed | 1));
        } else {
            ((D0.e_2) content).invoke(composer, flags);
        }
        return Unit.INSTANCE;
    }
}
