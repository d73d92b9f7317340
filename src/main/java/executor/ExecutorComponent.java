/*
 * Turns Executors registered under Firebase concurrency qualifiers into coroutine dispatchers
 * through ExecutorsKt.from. A factory's kind picks the qualifier when the component container
 * calls create. Kind 0 reads Background, 1 Lightweight, 2 Blocking, and any other value UiThread.
 * The four shared constants use kinds 0 to 3, so LIGHTWEIGHT_EXECUTOR (kind 3) gets the UiThread
 * executor, and LITE_EXECUTOR (kind 1) the Lightweight one.
 */
package executor;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.UiThread;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executor;

import com.google.firebase.components.ComponentContainer;

/**
 * One factory per executor qualifier. kind chooses which qualified Executor is fetched from the
 * container and wrapped in a coroutine dispatcher.
 */
public final class ExecutorComponent implements ComponentFactory {
    public static final ExecutorComponent BACKGROUND_EXECUTOR = new ExecutorComponent(0);
    public static final ExecutorComponent BLOCKING_EXECUTOR = new ExecutorComponent(2);
    public static final ExecutorComponent LIGHTWEIGHT_EXECUTOR = new ExecutorComponent(3);
    public static final ExecutorComponent LITE_EXECUTOR = new ExecutorComponent(1);
    /**
     * Fixed at construction; create branches on it each time it is called.
     */
    public final int kind;

    public ExecutorComponent(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(ComponentContainer consentDialogState) {
        switch (this.kind) {
            case 0:
                Object obj = consentDialogState.get(new Qualified(Background.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) obj);
            case 1:
                Object obj2 = consentDialogState.get(new Qualified(Lightweight.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj2, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) obj2);
            case 2:
                Object obj3 = consentDialogState.get(new Qualified(Blocking.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj3, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) obj3);
            default:
                Object obj4 = consentDialogState.get(new Qualified(UiThread.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj4, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorsKt.from((Executor) obj4);
        }
    }
}
