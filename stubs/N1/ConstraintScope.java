// Stand-in for Jetpack Compose.
package N1;

public class ConstraintScope {
    public void reset() {
    }
    /** The scope that makes the next group of references: this one, as nothing is laid out. */
    public N1.ConstraintScope nextScope() {
        return this;
    }
    /** A new reference for one composable of the layout. */
    public N1.ConstrainedRef createRef() {
        return new N1.ConstrainedRef();
    }
    public Object scope = this;
    /** constrainAs: the modifier as it is; the constraints are not laid out. */
    public static androidx.compose.ui.Modifier constrainAs(Object modifier, Object ref, kotlin.jvm.functions.Function1 block) {
        return H0.o_2.pass(modifier);
    }
    /** createRefs: the references of the layout, each one made by this scope on demand. */
    public N1.ConstrainedLayoutReferences createRefs() {
        return new N1.ConstrainedLayoutReferences(this);
    }
}
