/*
 * A one-argument lambda that reads or writes the held state according to mode. Mode 0 applies the
 * function stored in the state to the float argument and returns its result. Modes 1 to 3 store a
 * value derived from the argument and return Unit. Mode 4 returns a new object built from the
 * state. The default mode passes a new object to the stored function.
 */
package app.compose.gesture;

import android.content.res.Configuration;

import androidx.compose.runtime.H_2;
import androidx.compose.runtime.Z_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OwnerCallback extends Lambda implements Function1 {
    public final int mode;
    public final Z_2 state;

    public OwnerCallback(Z_2 mutableState, int mode) {
        super(1);
        this.mode = mode;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Z_2 mutableState = this.state;
        switch (i) {
            case 0:
                // The argument may be any Number; it is narrowed to float before the stored
                // function sees it, so 3 becomes 3.0f.
                return (Float) ((Function1) mutableState.getValue()).invoke(Float.valueOf(((Number) obj).floatValue()));
            case 1:
                androidx.compose.runtime.z configurationLocal = AndroidCompositionLocals_androidKt.a;
                // The copy constructor makes the stored Configuration independent of the caller's
                // instance, so later changes to that instance do not reach the state.
                mutableState.setValue(new Configuration((Configuration) obj));
                return unit;
            case 2:
                q0.e_2 entry = (q0.e_2) obj;
                // When flag c is true the state gets b, otherwise a.
                mutableState.setValue(entry.c ? entry.b : entry.a);
                return unit;
            case 3:
                List list = (List) obj;
                // Only this mode checks the state for null; with a null state it returns Unit
                // without storing the list.
                if (mutableState != null) {
                    mutableState.setValue(list);
                }
                return unit;
            case 4:
                H_2 effect = (H_2) obj;
                // Unlike modes 1 to 3, this mode returns a new object rather than Unit.
                return new L1.a_2(11, mutableState);
            default:
                ((Function1) mutableState.getValue()).invoke(new N0.b_2(((N0.b_2) obj).a));
                return unit;
        }
    }
}
