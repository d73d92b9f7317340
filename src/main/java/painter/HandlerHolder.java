/*
 * Holds one main-looper Handler factory with LazyThreadSafetyMode.NONE, which adds no locking.
 */
package painter;

import app.cec.screens.CecImeiDialogUi;

import kotlin.LazyThreadSafetyMode;

public abstract class HandlerHolder {
    public static final Object mainHandler = CecImeiDialogUi.createStrategy(LazyThreadSafetyMode.NONE, MainHandlerFactory.INSTANCE);
}
