// Stand-in for Jetpack Compose (ui.semantics.SemanticsProperties), under the name this app's code
// gives it: the semantics keys the app's settings write.
package app.semantics;

public final class SemanticsProperties {
    public static final SemanticsPropertyKey Selected = new SemanticsPropertyKey("Selected");
    public static final SemanticsPropertyKey ToggleableState = new SemanticsPropertyKey("ToggleableState");

    private SemanticsProperties() {
    }
}
