// Stand-in for Jetpack Compose (ui.text.input.KeyboardType) under its minified name: the text shown for
// a keyboard type value.
package v1;

public class m_2 {
    public static String a(int value) {
        return "KeyboardType(" + value + ")";
    }
}
