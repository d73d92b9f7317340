// Stand-in for Jetpack Compose.
package t0;

public class y_2 {
    /**
     * The colour of a colour-scheme token; colour schemes are plain values here, so every token
     * gives Color.Unspecified (16).
     */
    public static long c(Object colorScheme, Object token) {
        return 16L;
    }

    /** LocalColorScheme: the colour scheme in force, a plain default scheme unless one is provided. */
    public static final androidx.compose.runtime.g1_2<t0.w_2> a = new androidx.compose.runtime.g1_2<>(t0.w_2::new);
}
