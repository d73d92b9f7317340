// Stand-in for Jetpack Compose.
package N1;

public class ConstraintScope {
    public void reset() {
    }
    public N1.ConstraintScope nextScope() {
        return null;
    }
    /** A new reference for one composable of the layout. */
    public N1.ConstrainedRef createRef() {
        return new N1.ConstrainedRef();
    }
    public static Object scope;
    /** constrainAs: the modifier as it is; the constraints are not laid out. */
    public static androidx.compose.ui.Modifier constrainAs(Object modifier, Object ref, kotlin.jvm.functions.Function1 block) {
        return H0.o_2.pass(modifier);
    }
    /** createRefs: the references of the layout, each one made by this scope on demand. */
    public N1.ConstrainedLayoutReferences createRefs() {
        return new N1.ConstrainedLayoutReferences(this);
    }
}
