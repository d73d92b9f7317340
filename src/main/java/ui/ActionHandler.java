package ui;

import androidx.compose.runtime.Composer;

import composable.ComposableContent;

/**
 * The CEC screens' content wrapper (the IMEI dialog and the composed wrappers of ComposableWrapper
 * kind 5): it composes the content inside the screens' theme. The Compose stand-in has no theme
 * to apply, so the content is composed as it is.
 */
public final class ActionHandler {

    private ActionHandler() {
    }

    public static void WrapContent(ComposableContent content, Composer composer, int changed) {
        content.invoke(composer, Integer.valueOf(changed & 14));
    }
}
