// Stand-in for Jetpack Compose.
package O0;

public class M_2 {
    /** SolidColor(color) */
    public M_2(long color) {
    }
}
