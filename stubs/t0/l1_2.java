// Stand-in for Jetpack Compose.
package t0;

public class l1_2 {
    /** LocalTypography: the typography in force, a plain default one unless one is provided. */
    public static final androidx.compose.runtime.g1_2<t0.k1_2> a = new androidx.compose.runtime.g1_2<>(t0.k1_2::new);
}
