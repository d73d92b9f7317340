// Stand-in for Jetpack Compose.
package Z;

public class F_2 {
}
