// Stand-in for Jetpack Compose.
package f1;

public class f0_2 {
    public boolean U0() {
        return false;
    }
}
