// Stand-in for Jetpack Compose.
package n0;

public class b0_2 {
    public static final n0.b0_2 e = new b0_2();
    public Object a;
    public Object b;
    public Object c;
}
