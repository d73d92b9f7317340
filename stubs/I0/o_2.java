// Stand-in for Jetpack Compose (ui.autofill): the lambda that sets a node's bounds on its autofill ViewStructure.
package I0;

import android.view.ViewStructure;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class o_2 implements Function4<Object, Object, Object, Object, Object> {
    public final int kind;
    public final ViewStructure structure;

    public o_2(int kind, ViewStructure structure) {
        this.kind = kind;
        this.structure = structure;
    }

    @Override
    public Object invoke(Object left, Object top, Object right, Object bottom) {
        int l = ((Number) left).intValue();
        int t = ((Number) top).intValue();
        structure.setDimens(l, t, 0, 0, ((Number) right).intValue() - l, ((Number) bottom).intValue() - t);
        return Unit.INSTANCE;
    }
}
