package tasks;

import app.localization.BackgroundTaskCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A screen's load effect as a coroutine block: runs the background task of the given kind on its view model
 * (kind 3 fetches the terms and conditions).
 */
public final class ViewModelLoadTask implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final Object argument;
    public final int kind;

    public ViewModelLoadTask(Object argument, Continuation<?> continuation, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super kotlin.Unit> continuation) {
        return new BackgroundTaskCoroutine(this.kind, this.argument).invoke(scope, continuation);
    }
}
