// Stand-in for Jetpack Compose.
package Z;

public class c_2 {
}
