// Stand-in for Jetpack Compose.
package f1;

public class N_2 {
    public static Object A0;
}
