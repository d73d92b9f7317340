// Stand-in for Jetpack Compose (foundation.layout.Arrangement) under its minified name: a is Start.
package g0;

public class j {
    public static Object c;
    public static final g0.c_2 a = new g0.c_2();
    public static final F2.f_2 e = new F2.f_2() { };
    public static Object b;
    public static Object f;
}
