// Stand-in for Jetpack Compose (ui.semantics.Role), under the name this app's code gives it: the
// kind of control an element is (button, checkbox, switch...).
package app.semantics;

public final class SemanticsConfiguration {
    public final int value;

    public SemanticsConfiguration(int value) {
        this.value = value;
    }
}
