// Stand-in for Jetpack Compose (androidx.compose.ui.unit.TextUnitKt): a TextUnit packs its unit type
// (4294967296L for sp, 8589934592L for em) in the high bits and the float value's bits in the low 32.
package e7;

public class a_2 {
    /** The int value in sp. */
    public static long C(int p0) {
        return J(p0, 4294967296L);
    }

    /** The value under the given unit type. */
    public static long J(float p0, long p1) {
        return p1 | (Float.floatToRawIntBits(p0) & 0xffffffffL);
    }

    /** Dialog(onDismissRequest, properties, content), merged here by R8: no window is shown, the content simply runs. */
    @SuppressWarnings("unchecked")
    public static void a(kotlin.jvm.functions.Function0 onDismissRequest, Object properties, Object content,
            androidx.compose.runtime.k_2 composer, int changed, int defaults) {
        ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer, 0);
    }
}
