// Stand-in for Jetpack Compose (ui.text.input.ImeAction) under its minified name: the text shown for
// an IME action value.
package v1;

public class j {
    public static String a(int value) {
        return "ImeAction(" + value + ")";
    }
}
