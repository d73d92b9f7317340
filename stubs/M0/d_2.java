// Stand-in for Jetpack Compose.
package M0;

public class d_2 {
}
