// Stand-in for Jetpack Compose: the restart block of a one-child layout under its minified name (kind 2 runs
// AppHelpers.ContentColumn again with the arguments of its last run).
package C1;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class i_2 implements Function2 {
    public final H0.r_2 modifier;
    public final int changed;
    public final Function2 content;
    public final int kind;

    public i_2(H0.r_2 modifier, int changed, Function2 content, int kind) {
        this.modifier = modifier;
        this.changed = changed;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        app.util2.AppHelpers.ContentColumn(modifier, content, (k_2) composer, u_2.E(changed | 1));
        return Unit.INSTANCE;
    }
}
