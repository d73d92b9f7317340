// Stand-in for Jetpack Compose (ui.util): the argument check under its minified name; a throws with the message.
package h0;

public class a_2 {
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
