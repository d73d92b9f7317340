// Stand-in for Jetpack Compose (ui.semantics.SemanticsPropertyKey), under the name this app's code
// gives it: a named semantics property that writes its value to a receiver (semantics.SemanticsKey
// is its other name).
package app.semantics;

public final class SemanticsPropertyKey extends semantics.SemanticsKey {
    public SemanticsPropertyKey(String name) {
        super(name);
    }

    public void set(SemanticsPropertyReceiver receiver, Object value) {
        receiver.set(this, value);
    }

    @Override
    public String toString() {
        return "SemanticsPropertyKey: " + name;
    }
}
