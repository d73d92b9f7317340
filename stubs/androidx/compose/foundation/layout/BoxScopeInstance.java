// Stand-in for Jetpack Compose (foundation layout): the Box scope; align hands the modifier on, as layout does
// not run in the stand-in.
package androidx.compose.foundation.layout;

public class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    public androidx.compose.ui.Modifier align(Object base, modifier.Alignment alignment) {
        return H0.o_2.pass(base);
    }
}
