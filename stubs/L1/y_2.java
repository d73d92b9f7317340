// Stand-in for Jetpack Compose.
package L1;

public class y_2 {
    public L1.v_2 H;
}
