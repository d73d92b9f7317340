/*
 * Captures the eleven arguments of an AppLog.ConfirmationDialog call and replays them when
 * invoked, adding the composer from invoke's first argument and ignoring its second. The nine
 * content values go through in constructor order, changedBits passes through u_2.E after its
 * lowest bit is set, and defaultBits is forwarded unchanged; Unit is returned.
 */
package app.button;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compat.AppLog;

public final class TextFieldLambda implements Function2 {
    
    public final String title;
    
    public final String subtitle;
    
    public final Function0 onClick;
    
    public final String hint;
    
    public final Function0 onHintClick;
    
    public final boolean enabledFlag;
    
    public final String description;
    
    public final Function0 onAction;
    
    public final boolean visibleFlag;
    
    public final int changedBits;
    
    public final int defaultBits;

    public TextFieldLambda(String title, String subtitle, Function0 onClick, String hint,
                           Function0 onHintClick, boolean enabledFlag, String description,
                           Function0 onAction, boolean visibleFlag, int changedBits, int defaultBits) {
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.hint = hint;
        this.onHintClick = onHintClick;
        this.enabledFlag = enabledFlag;
        this.description = description;
        this.onAction = onAction;
        this.visibleFlag = visibleFlag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        // Four Strings, three Function0 values and two booleans share types, so a swapped position
        // here would still compile; the order must match the callee's parameters exactly.
        AppLog.ConfirmationDialog(this.title, this.subtitle, this.onClick, this.hint, this.onHintClick, this.enabledFlag,
                this.description, this.onAction, this.visibleFlag, composer, u_2.E(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
