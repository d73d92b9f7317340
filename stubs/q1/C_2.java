// Stand-in for Jetpack Compose.
package q1;

public class C_2 {
}
