// Stand-in for Jetpack Compose (constraintlayout-compose Dimension) under its minified name: a
// width or height given by its text, e.g. "spread" or "50.0%".
package N1;

public class l_2 {
    public final String value;

    public l_2(String value) {
        this.value = value;
    }

    public l_2() {
        this("wrap");
    }

    @Override
    public String toString() {
        return value;
    }
}
