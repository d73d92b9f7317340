// Stand-in for Jetpack Compose, under the word name this app's code uses.
package layoutpolicy;

public class Arrangements {
    public static Object COLUMN_ARRANGEMENT;
    public static Object ROW_ARRANGEMENT;
}
