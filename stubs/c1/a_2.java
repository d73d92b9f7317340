// Stand-in for Jetpack Compose (ui.internal): the internal-error checks under their minified name; b throws with the message.
package c1;

public class a_2 {
    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
