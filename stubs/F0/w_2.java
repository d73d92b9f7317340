// Stand-in for Jetpack Compose.
// One observed scope map of a snapshot state observer: a is the onChanged callback, g the set of
// invalidated scopes (b its elements, a its metadata words, b() clears it).
package F0;

import kotlin.jvm.functions.Function1;

public class w_2 {
    public Function1<Object, Object> a;
    public final ScopeSet g = new ScopeSet();

    public static final class ScopeSet {
        public Object[] b = new Object[0];
        public long[] a = new long[0];

        public void b() {
            b = new Object[0];
            a = new long[0];
        }
    }
}
