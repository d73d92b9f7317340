// Stand-in for Jetpack Compose (ui.semantics.semantics), under the word name this app's code
// uses: no accessibility tree is built here, so the modifier is handed back as it is.
package semantics;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    public static <M> M semantics(M modifier, boolean mergeDescendants, kotlin.jvm.functions.Function1 properties) {
        return modifier;
    }
}
