// Stand-in for Jetpack Compose.
package g0;

public class ArrangementDefaults {
    public static final g0.c_2 a = new g0.c_2();
}
