// Stand-in for Jetpack Compose (runtime): ComposerImpl, the composer every composition runs with.
package androidx.compose.runtime;

import java.util.List;

public final class ComposerImpl extends n_2 {
    ComposerImpl(Root root, List<Runnable> after) {
        super(root, after);
    }
}
