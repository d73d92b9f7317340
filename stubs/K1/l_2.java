// Stand-in for Jetpack Compose (ui.window): the restart block of the Dialog host under its minified name; it runs
// AppHelpers.AndroidViewHost (R8's copy of the Dialog composable) again with the arguments of its last run.
package K1;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class l_2 implements Function2 {
    public final Function0 onDismissRequest;
    public final L1.w_2 properties;
    public final D0.e_2 content;
    public final int changed;
    public final int defaults;

    public l_2(Function0 onDismissRequest, L1.w_2 properties, D0.e_2 content, int changed, int defaults) {
        this.onDismissRequest = onDismissRequest;
        this.properties = properties;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        app.util2.AppHelpers.AndroidViewHost(onDismissRequest, properties, content, (k_2) composer, u_2.E(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
