package app.ui.lambdas;

import Kf.w_2;

import kotlin.jvm.internal.Intrinsics;
import Xf.l_2;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * Single shared instance. invoke casts its argument to Context, so any other argument type throws
 * ClassCastException.
 */
public final class ContextNoOpAction extends l_2 implements Function1 {
    public static final ContextNoOpAction INSTANCE = new ContextNoOpAction(1);

    public ContextNoOpAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Context) obj, "it");
        return w_2.x;
    }
}
