// Stand-in for Jetpack Compose.
package H1;

public class TextUnitValue {
    public TextUnitValue() {
    }
    public TextUnitValue(long p0) {
    }
}
