// Stand-in for Jetpack Compose.
package H0;

public class q_2 {
    public int A;
    public H0.q_2 B_3;
    public int z_2;
    public H0.q_2 C;
    public H0.q_2 x;
}
