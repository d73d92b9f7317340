// Stand-in for Jetpack Compose (ui.semantics.SemanticsPropertyReceiver), under the name this app's
// code gives it: what an element's semantics are written to.
package app.semantics;

public interface MultitouchTestController {
    void set(SemanticsPropertyKey key, Object value);
}
