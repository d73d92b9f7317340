// Stand-in for Jetpack Compose.
package g1;

public class H_2 {
    /** the class name of a Role */
    public static String C(int role) {
        return "android.view.View";
    }
}
