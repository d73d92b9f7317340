// Stand-in for Jetpack Compose.
package j0;

public class o_2 {
    public int p;
    public int q;
}
