// Stand-in for Jetpack Compose.
package M0;

public class u_2 {
}
