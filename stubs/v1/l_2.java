// Stand-in for Jetpack Compose.
package v1;

public class l_2 {
}
