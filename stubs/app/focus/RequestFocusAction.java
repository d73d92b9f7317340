// Stand-in for Jetpack Compose (ui.focus): the action that focuses a found target, under the name the code uses.
package app.focus;

import kotlin.jvm.functions.Function1;

public final class RequestFocusAction implements Function1<FocusTarget, Boolean> {
    public static final RequestFocusAction INSTANCE = new RequestFocusAction();

    private RequestFocusAction() {
    }

    @Override
    public Boolean invoke(FocusTarget target) {
        return FocusTarget.requestFocus(target);
    }
}
