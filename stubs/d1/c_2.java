// Stand-in for Jetpack Compose.
package d1;

public class c_2 {
    public static final d1.n_2 a = new d1.n_2();
}
