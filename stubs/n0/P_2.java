// Stand-in for Jetpack Compose.
package n0;

public class P_2 {
    public int ordinal() {
        return 0;
    }
}
