// Stand-in for Jetpack Compose.
package q1;

public class s_2 {
}
