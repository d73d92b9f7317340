// Stand-in for Jetpack Compose.
package g1;

public class J0_2 {
    public n1.m_2 a;
    public Object d(long p0) {
        return null;
    }
    public static Object b(Object p0) {
        return null;
    }
    public static Object b(int p0) {
        return null;
    }
}
