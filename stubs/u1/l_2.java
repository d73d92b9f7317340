// Stand-in for Jetpack Compose.
package u1;

public class l_2 {
    /** FontFamily(fonts) */
    public l_2(java.util.List<?> fonts) {
    }
}
