// Stand-in for Jetpack Compose (ui.semantics): SemanticsPropertyKey under the other name this app's
// code gives it; app.semantics.SemanticsPropertyKey is one.
package semantics;

public class SemanticsKey {
    public final String name;

    public SemanticsKey(String name) {
        this.name = name;
    }
}
