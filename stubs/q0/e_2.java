// Stand-in for Jetpack Compose under a minified name: a change between two values, [a] before and
// [b] after, with [c] telling whether the change is done (then [b] is the current value).
package q0;

public class e_2 {
    public final Object a;
    public final Object b;
    public final boolean c;

    public e_2(Object a, Object b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
