// Stand-in for Jetpack Compose.
package d1;

public class t_2 {
    /** isAttached: nothing is laid out here, so no coordinates are attached. */
    public boolean i() {
        return false;
    }
}
