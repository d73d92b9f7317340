package common;

import androidx.compose.runtime.Z_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The simple input dialog of CecSimpleInputDialogFragment: its title, one text field, a button
 * that hands the entered text to onSubmit, and one that dismisses it without a value.
 */
public final class SharedStatics {
    private SharedStatics() {
    }

    public static void simpleInputDialog(String title, Function1 onSubmit, Function0 onDismiss, k_2 composer, int changed) {
        n_2 impl = (n_2) composer;
        impl.S(-874100112);
        Object remembered = impl.H();
        // The entered text lives as long as the dialog stays in composition.
        if (remembered == androidx.compose.runtime.j.a) {
            remembered = u_2.x("");
            impl.d0(remembered);
        }
        Z_2 value = (Z_2) remembered;
        impl.p(false);
        impl.recordText(title);
        n0.m_2.a((String) value.getValue(), text -> {
            value.setValue(text);
            return Unit.INSTANCE;
        }, H0.o_2.a, true, null, null, null, true, 1, 1, null, null, null, null, composer, 0);
        impl.startClickable(() -> {
            onSubmit.invoke(value.getValue());
            return Unit.INSTANCE;
        });
        impl.recordText("Submit");
        impl.endClickable();
        impl.startClickable(() -> {
            onDismiss.invoke();
            return Unit.INSTANCE;
        });
        impl.recordText("Cancel");
        impl.endClickable();
    }
}
