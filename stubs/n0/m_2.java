// Stand-in for Jetpack Compose (foundation.text): BasicTextField under its minified name. It runs the
// decoration box around an inner field that records the current text; the stand-in takes no keyboard input.
package n0;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class m_2 {
    @SuppressWarnings("unchecked")
    public static void a(String text, kotlin.jvm.functions.Function1 onValueChange, Object modifier, boolean enabled,
            Object textStyle, b0_2 keyboardOptions, a0_2 keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object visualTransformation, Object onTextLayout, Object cursorBrush, Object decorationBox,
            k_2 composer, int changed) {
        Function2<Object, Object, Object> innerTextField = (c, flags) -> {
            ((n_2) c).text(text, modifier);
            return Unit.INSTANCE;
        };
        if (decorationBox != null) {
            ((Function3<Object, Object, Object, Object>) decorationBox).invoke(innerTextField, composer, 6);
        } else {
            innerTextField.invoke(composer, 0);
        }
    }
}
