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

    public static Object a;
}
