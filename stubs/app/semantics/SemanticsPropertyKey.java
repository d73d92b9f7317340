// Stand-in for Jetpack Compose (ui.semantics.SemanticsPropertyKey), under the name this app's code
// gives it: a named semantics property that writes its value to a receiver.
package app.semantics;

public final class SemanticsPropertyKey {
    public final String name;

    public SemanticsPropertyKey(String name) {
        this.name = name;
    }

    public void set(MultitouchTestController receiver, Object value) {
        receiver.set(this, value);
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + name;
    }
}
