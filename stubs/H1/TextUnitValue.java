// Stand-in for Jetpack Compose.
package H1;

public class TextUnitValue {
}
