/*
 * Exposes two prebuilt ComposableContent wrappers, each pairing a singleton content lambda with
 * its own fixed integer key.
 */
package app.cec.callbacks;

import composition.ComposableContent;

public abstract class CecDialogComposables {

    public static final ComposableContent dialerButton = new ComposableContent(DialerButtonContent.INSTANCE, false, 2058968768);
    public static final ComposableContent closeIcon = new ComposableContent(CloseIconContent.INSTANCE, false, 1085566500);
}
