// Stand-in for Jetpack Compose.
package n1;

public class k_2 {
    public static Object a(Object p0, boolean p1, kotlin.jvm.functions.Function1 p2) {
        return null;
    }
}
