// Stand-in for Jetpack Compose.
package n1;

public class p_2 {
    /** semantics property keys */
    public static final Object a = new Object(), i = new Object(), k = new Object(), p = new Object(), q = new Object(),
            w = new Object(), z = new Object(), D = new Object(), G = new Object(), H = new Object(), I = new Object(),
            M = new Object();
}
