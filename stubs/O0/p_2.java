// Stand-in for Jetpack Compose.
package O0;

public class p_2 {
}
