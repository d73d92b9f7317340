// Stand-in for Jetpack Compose.
package t0;

public class l1_2 {
    public static final androidx.compose.runtime.g1_2 a = new androidx.compose.runtime.g1_2<>(() -> null);
}
