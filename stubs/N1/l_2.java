// Stand-in for Jetpack Compose.
package N1;

public class l_2 {
}
