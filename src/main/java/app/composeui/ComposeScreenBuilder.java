/*
 * Builds the composable tree for a ComposeFragment in three nested layers chosen by mode. Mode 2
 * applies AppTheme around a mode 1 builder. Mode 1 asks the fragment whether content is ready and
 * either draws it directly or places a mode 0 builder inside the network status screen. Mode 0
 * calls the fragment's renderContent.
 */
package app.composeui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambdas;

import ui.network.NetworkStatusScreen;

public final class ComposeScreenBuilder implements Function2 {
    public final int mode;
    public final ComposeFragment owner;

    public ComposeScreenBuilder(ComposeFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                Composer composer2 = (Composer) composer;
                // Each mode draws unless the low two bits of changed equal 2 while the composer is
                // skipping; for example changed=6 (6&3=2) with skipping on jumps to the group end,
                // while changed=0 always draws.
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    this.owner.renderContent(composer2);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    ComposeFragment fragment = this.owner;
                    // Not ready, as the subclasses report during AppState.UPDATE_SESSION, bypasses
                    // the network status screen and draws the fragment's content directly.
                    if (!fragment.isContentReady()) {
                        ComposerImpl impl = (ComposerImpl) composer3;
                        impl.S(951411076);
                        fragment.renderContent(impl);
                        impl.p(false);
                    } else {
                        ComposerImpl impl2 = (ComposerImpl) composer3;
                        impl2.S(951512198);
                        NetworkStatusScreen.showNetworkStatus(ComposableLambdas.create(-1625314672, new ComposeScreenBuilder(fragment, 0), impl2), null, impl2, 6);
                        impl2.p(false);
                    }
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composer;
                if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    com.bumptech.glide.d_2.AppTheme(ComposableLambdas.create(-1363292026, new ComposeScreenBuilder(this.owner, 1), composer4), composer4, 6);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
