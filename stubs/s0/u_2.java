// Stand-in for Jetpack Compose (material.ripple): the ripple indication node under its minified
// name. k0: attached; interactions that come before are kept in l0; h0 is its state layer.
package s0;

import java.util.ArrayList;
import java.util.List;

public class u_2 implements f1.l_2 {
    public boolean k0;
    public final Pending l0 = new Pending();
    public R0.a_2 h0;
    /** bounded */
    public boolean d0;
    /** The ripple alpha supplier. */
    public Object g0;
    /** The presses handled, newest last. */
    public final List<e0.m_2> presses = new ArrayList<>();

    /** Handles a press interaction. */
    public void I0(e0.m_2 interaction) {
        presses.add(interaction);
    }

    /** Interactions that come before the node is attached. */
    public static final class Pending {
        public final List<Object> items = new ArrayList<>();

        public void a(Object interaction) {
            items.add(interaction);
        }
    }
}
