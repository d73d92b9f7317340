// Stand-in for Jetpack Compose.
package Y0;

public class g_2 {
    public Object G0() {
        return null;
    }
}
