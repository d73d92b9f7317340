package app.button;

import theme.AppTheme;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function of a composer and an Integer: the restart of a CshText, which renders
 * props through AppTheme.text (variant 0 the primary text, any other the secondary one).
 */
public final class CshTextRenderer implements Function2 {
    public final int variant;
    public final CshTextProps props;
    public final int changed ;

    public CshTextRenderer(CshTextProps cshTextProps, int changed , int variant) {
        this.variant = variant;
        this.props = cshTextProps;
        this.changed = changed ;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        CshTextProps props = this.props;
        int changed = this.changed;
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        switch (variant) {
            case 0: {
                // Bit 0 of changed is always set before the value goes through u_2.E.
                int flags = u_2.E(changed | 1);
                AppTheme.text(props, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = u_2.E(changed | 1);
                AppTheme.text(props, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
