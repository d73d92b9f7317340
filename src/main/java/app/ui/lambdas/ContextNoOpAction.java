/*
 * A single shared Function1 that requires a non-null Context argument and answers every call with
 * Kotlin's shared empty list.
 */
package app.ui.lambdas;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ContextNoOpAction extends Lambda implements Function1 {
    public static final ContextNoOpAction INSTANCE = new ContextNoOpAction(1);

    public ContextNoOpAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast comes first, so a non-Context argument fails with ClassCastException, while a
        // null one passes the cast and then fails the null check.
        Intrinsics.checkNotNullParameter((Context) obj, "it");
        return EmptyList.INSTANCE;
    }
}
