// Stand-in for Jetpack Compose (ui.text.input.KeyboardCapitalization) under its minified name: the text shown for
// a capitalization value.
package v1;

public class l_2 {
    public static String a(int value) {
        return "KeyboardCapitalization(" + value + ")";
    }
}
