// Stand-in for Jetpack Compose.
package D0;

public class j {
}
