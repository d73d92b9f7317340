// Stand-in for Jetpack Compose.
package B1;

public class k_2 {
    /** TextAlign(value) */
    public k_2(int value) {
    }
}
