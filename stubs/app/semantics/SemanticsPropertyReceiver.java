// Stand-in for Jetpack Compose (ui.semantics.SemanticsPropertyReceiver): what an element's
// semantics are written to.
package app.semantics;

public interface SemanticsPropertyReceiver {
    void set(SemanticsPropertyKey key, Object value);
}
