// Stand-in for Jetpack Compose (constraintlayout-compose ConstraintLayoutScope), under the word name
// this app's code gives it: makes the references of a ConstraintLayout; constrainAs leaves the
// modifier as it is, since nothing is laid out.
package constraint;

import java.util.ArrayList;
import java.util.List;

public class ConstraintScope {
    public final List<ConstrainedRef> refs = new ArrayList<>();
    /** The density an inline ConstraintLayout's measurer is made with; null when made without. */
    public final unit.Density density;

    public ConstraintScope() {
        this(null);
    }

    public ConstraintScope(unit.Density density) {
        this.density = density;
    }

    public ConstrainedRef createRef() {
        ConstrainedRef ref = new ConstrainedRef();
        refs.add(ref);
        return ref;
    }

    public void reset() {
        refs.clear();
    }

    public static androidx.compose.ui.Modifier constrainAs(Object modifier, Object ref, kotlin.jvm.functions.Function1 block) {
        return H0.o_2.pass(modifier);
    }
}
