// Stand-in for Jetpack Compose.
package node;

public class r0_2 {
    public static Object x;
}
