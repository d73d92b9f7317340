// Stand-in for Jetpack Compose.
package O0;

public class e_2 {
}
