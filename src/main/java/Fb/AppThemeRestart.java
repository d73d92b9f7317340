/*
 * Restart callback that composes the app theme again around the stored content, using the composer
 * it is handed.
 */
package Fb;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import com.bumptech.glide.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs d_2.AppTheme, the app theme around the captured content; kind tells the call site (19).
 */
public final class AppThemeRestart implements Function2 {
    public final int changed;
    public final D0.e_2 content;
    public final int kind;

    public AppThemeRestart(int changed, D0.e_2 content, int kind) {
        this.changed = changed;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Bit 0 is set on the stored changed flags before u_2.E adapts them; the changed value
        // passed into invoke is not used.
        d_2.AppTheme(this.content, (k_2) composerArg, u_2.E(this.changed | 1));
        return Unit.INSTANCE;
    }
}
