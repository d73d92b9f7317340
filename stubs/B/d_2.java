// Stand-in for Jetpack Compose (ui.node): the shared step of an inlined Layout under its minified
// name: sets the node's measure policy and composition locals, and hands back the compound-key
// setter.
package B;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.m0_2;
import androidx.compose.runtime.u_2;

public final class d_2 {
    public static f1.h_2 s(Object node, k_2 composer, Object measurePolicy, k_2 localsComposer, m0_2 locals) {
        u_2.B(f1.i_2.f, composer, measurePolicy);
        u_2.B(f1.i_2.e, localsComposer, locals);
        return f1.i_2.i;
    }
}
