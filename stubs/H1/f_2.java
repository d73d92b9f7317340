// Stand-in for Jetpack Compose.
package H1;

public class f_2 {
    public f_2() {
    }
    public f_2(int p0) {
    }
    public f_2(float value) {
    }
    public static boolean a(float p0, float p1) {
        return false;
    }
    public static String b(float p0) {
        return null;
    }
}
