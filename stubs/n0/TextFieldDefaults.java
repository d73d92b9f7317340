// Stand-in for Jetpack Compose (foundation.text): the text field state's first onValueChange,
// which ignores the value until the field sets its own.
package n0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextFieldDefaults {
    public static final Function1<Object, Unit> NO_OP = value -> Unit.INSTANCE;

    private TextFieldDefaults() {
    }
}
