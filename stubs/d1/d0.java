// Stand-in for Jetpack Compose.
package d1;

public class d0 {
    /** Layout(modifier, content, measurePolicy): runs the content; nothing is measured. */
    public static Object a(Object p0, Object p1, Object p2, androidx.compose.runtime.k_2 p3, int p4) {
        if (p1 instanceof kotlin.jvm.functions.Function2) ((kotlin.jvm.functions.Function2) p1).invoke(p3, 0);
        return null;
    }
}
