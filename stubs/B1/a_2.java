// Stand-in for Jetpack Compose.
package B1;

public class a_2 {
}
