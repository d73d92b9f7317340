// Stand-in for Jetpack Compose (foundation text links): the state holding the annotated text (b) and the
// functions that restyle it (c), in the order they were added.
package n0;

public class L0_2 {
    public final F0.t_2 c = new F0.t_2();
    public q1.g_2 b;
}
