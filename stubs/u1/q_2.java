// Stand-in for Jetpack Compose.
package u1;

public class q_2 {
    /** FontSynthesis bits. */
    public int value;
}
