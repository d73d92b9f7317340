// Stand-in for Jetpack Compose.
package androidx.compose.foundation;

public class a_2 {
    public static H0.r_2 e(Object p0, Object p1, kotlin.jvm.functions.Function0 p2, int p3) {
        return null;
    }
    public static void d(Object p0, Object p1, Object p2, boolean p3, Object p4, kotlin.jvm.functions.Function0 p5, int p6) {
    }
    public static Object a(Object p0, String p1) {
        return null;
    }
    public static Object a;
    public static H0.r_2 b(Object p0, long p1, Object p2) {
        return null;
    }
    public void a(Object p0, Object p1) {
    }
}
