// Stand-in for Jetpack Compose.
package n1;

public class s_2 {
}
