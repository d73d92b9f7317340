// Stand-in for Jetpack Compose.
package f1;

public class j {
    public static final node.i_2 V = new node.i_2();
}
