// Stand-in for Jetpack Compose.
package O0;

public class G_2 {
}
