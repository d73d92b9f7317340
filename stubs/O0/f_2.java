// Stand-in for Jetpack Compose.
package O0;

public class f_2 {
}
