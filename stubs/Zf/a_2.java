// Stand-in for Jetpack Compose.
package Zf;

public class a_2 {
}
