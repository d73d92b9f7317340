// Stand-in for Jetpack Compose.
package Z0;

public class c_2 {
}
