// Stand-in for Jetpack Compose.
package O0;

public class z {
    /** linear gradient brush */
    public z(Object colors, long start, long end) {
    }
}
