// Stand-in for Jetpack Compose.
package u1;

public class A_2 {
    public u1.t_2 b;
}
