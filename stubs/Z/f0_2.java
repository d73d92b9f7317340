// Stand-in for Jetpack Compose.
package Z;

public class f0_2 {
}
