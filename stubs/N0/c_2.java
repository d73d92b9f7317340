// Stand-in for Jetpack Compose.
package N0;

public class c_2 {
}
