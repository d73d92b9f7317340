// Stand-in for Jetpack Compose.
package M0;

public class i_2 {
}
