// Stand-in for Jetpack Compose.
package O0;

public class K_2 {
    public Object h;
    public Object a;
}
