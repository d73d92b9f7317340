/*
 * Renders a text element for the held CshTextProps: invoke casts its first argument to the
 * composer type, calls AppLog.TextLabel when mode is 0 and AppTheme.text for any other mode, then
 * returns Unit.
 */
package app.button;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compat.AppLog;

import theme.AppTheme;

public final class EffectLambda implements Function2 {

    public final int mode;

    public final CshTextProps state;

    /**
     * The middle argument is neither stored nor read.
     */
    public EffectLambda(CshTextProps state, int ignored, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second invoke argument is never read; only the composer is passed on.
        k_2 composer = (k_2) composerArg;
        switch (mode) {
            case 0: {
                AppLog.TextLabel(this.state, composer, u_2.E(1));
                break;
            }

            case 1:{
                AppTheme.text(this.state, composer, u_2.E(9));
                break;
            }
            default: {
                AppTheme.text(this.state, composer, u_2.E(9));
                break;
            }

        }
        return Unit.INSTANCE;


    }
}
