/*
 * Draws a confirm dialog's content into the composer it is invoked with, always in one order:
 * title, description, negative button, positive button. Each piece is skipped when its text is
 * null, so a dialog whose only text is the positive one shows a single button. Each button is a
 * clickable region wrapped around its label text.
 */
package components;

import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The body of AppLog.ConfirmationDialog (kind 1): its title and description, then the negative
 * button (when it has a text; it runs its own action, or the dismiss action when it has none) and
 * the positive button.
 */
public final class DialogContent implements Function2<Object, Object, Object> {
    public final String title;
    public final String description;
    public final boolean isCancelable;
    public final String negativeText;
    public final Function0 negativeAction;
    public final Function0 onDismiss;
    public final String positiveText;
    public final Function0 onPositiveClick;
    public final int kind;

    public DialogContent(String title, String description, boolean isCancelable, String negativeText, Function0 negativeAction, Function0 onDismiss, String positiveText, Function0 onPositiveClick, int kind) {
        this.title = title;
        this.description = description;
        this.isCancelable = isCancelable;
        this.negativeText = negativeText;
        this.negativeAction = negativeAction;
        this.onDismiss = onDismiss;
        this.positiveText = positiveText;
        this.onPositiveClick = onPositiveClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer must be an n_2; any other type throws a ClassCastException here.
        n_2 impl = (n_2) composer;
        // Every text is drawn with the bare Modifier.Companion, so it gets no size or padding of
        // its own.
        Modifier modifier = Modifier.Companion;
        if (title != null) {
            impl.text(title, modifier);
        }
        if (description != null) {
            impl.text(description, modifier);
        }
        if (negativeText != null) {
            // The action is chosen once, before the lambda is built. For example, negativeText
            // "No" with a null negativeAction gives a button that calls onDismiss.
            final Function0 negative = negativeAction != null ? negativeAction : onDismiss;
            // startClickable and endClickable enclose the label, so the text drawn between them is
            // the button's content.
            impl.startClickable(() -> {
                negative.invoke();
                return Unit.INSTANCE;
            });
            impl.text(negativeText, modifier);
            impl.endClickable();
        }
        if (positiveText != null) {
            impl.startClickable(() -> {
                onPositiveClick.invoke();
                return Unit.INSTANCE;
            });
            impl.text(positiveText, modifier);
            impl.endClickable();
        }
        // Returns Unit whatever was drawn, as the Function2 contract requires.
        return Unit.INSTANCE;
    }
}
