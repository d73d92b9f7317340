// Stand-in for Jetpack Compose.
package H0;

public class q_2 {
    public static Object A;
    public Object B_3;
    public boolean z_2;
    public Object C;
    public H0.q_2 x;
}
