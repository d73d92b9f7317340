// Stand-in for Jetpack Compose (constraintlayout-compose ConstraintLayoutScope), under the word name
// this app's code gives it in its constraints package: createRefs (inherited) hands back the scope that
// makes the references; constrainAs leaves the modifier as it is, since nothing is laid out.
package constraints;

import java.util.ArrayList;
import java.util.List;

public class ConstraintScope extends N1.h_2 {
    public final List<ConstrainedRef> refs = new ArrayList<>();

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
