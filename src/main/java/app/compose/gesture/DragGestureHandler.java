/*
 * Declares a drag handler contract: adjustDrag transforms a delta, start and continue checks
 * default to true, and awaitDrag takes a Kotlin continuation.
 */
package app.compose.gesture;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface DragGestureHandler {
    float adjustDrag(float delta);

    default boolean canStart() {
        return true;
    }

    default boolean canContinue() {
        return true;
    }

    boolean isActive();

    Object awaitDrag(a0.m0_2 priority, kotlin.jvm.functions.Function2 block, ContinuationImpl continuationImpl);
}
