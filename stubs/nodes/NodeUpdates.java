// Stand-in for Jetpack Compose (ui.node, ComposeUiNode.SetCompositeKeyHash applied through Updater.set), under the
// word name this app's code uses: writes a layout node's composite key hash, as X0.a_2.v does.
package nodes;

import androidx.compose.runtime.k_2;

public final class NodeUpdates {
    private NodeUpdates() {
    }

    public static void setCompositeKeyHash(Object setCompositeKeyHash, int hash, k_2 composer, int sameHash) {
        X0.a_2.v(hash, composer, sameHash, setCompositeKeyHash);
    }
}
