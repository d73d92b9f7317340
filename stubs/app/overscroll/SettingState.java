// Stand-in for Jetpack Compose (foundation ClickableNode), under the name this app's code gives
// it: a clickable element with its interaction source, indication, enabled flag, click label,
// role and click; subclasses write their semantics. click() presses it.
package app.overscroll;

import app.compose.ui.Modifier;
import app.semantics.SemanticsPropertyReceiver;
import app.semantics.SemanticsConfiguration;

import kotlin.jvm.functions.Function0;

public abstract class SettingState {
    public Modifier interactionSource;
    public SemanticsOwner indication;
    public boolean enabled;
    public String onClickLabel;
    public SemanticsConfiguration role;
    public Function0 onClick;

    public SettingState(Modifier interactionSource, SemanticsOwner indication, boolean enabled, String onClickLabel, SemanticsConfiguration role, Function0 onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    public abstract void applySemantics(SemanticsPropertyReceiver receiver);

    /** Runs the click when enabled; false when disabled. */
    public boolean click() {
        if (!enabled) {
            return false;
        }
        onClick.invoke();
        return true;
    }
}
