// Stand-in for Jetpack Compose.
package j0;

public class a_2 {
}
