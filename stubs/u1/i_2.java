// Stand-in for Jetpack Compose.
package u1;

public class i_2 {
    public static node.i_2 B;
    public static node.i_2 A;
    public static node.i_2 y;
    public static node.i_2 z;
}
