// Stand-in for Jetpack Compose.
package n0;

public class o0_2 {
    public Object b;
}
