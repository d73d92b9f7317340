// Stand-in for Jetpack Compose.
package q1;

public class S_2 {
}
