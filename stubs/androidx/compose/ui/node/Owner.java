// Stand-in for Jetpack Compose (ui.node): Owner, the view that hosts a composition's layout nodes.
package androidx.compose.ui.node;

public interface Owner {
}
