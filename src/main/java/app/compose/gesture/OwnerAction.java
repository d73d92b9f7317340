/*
 * A no-argument lambda whose behaviour depends on mode. Mode 0 completes the owner's resumable
 * with HeartAnimationKt.startOffset and returns Unit. Any other mode returns true while the owner
 * is not idle.
 */
package app.compose.gesture;

import app.awaitable.Resumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerAction extends Lambda implements Function0 {
    public final int mode;
    public final JobState owner;

    public OwnerAction(JobState host, int mode) {
        super(0);
        this.mode = mode;
        this.owner = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Resumable resumable = this.owner.resumable;
                // A null resumable means nothing is waiting, so mode 0 then only returns Unit.
                if (resumable != null) {
                    resumable.complete(HeartAnimationKt.startOffset);
                }
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(!this.owner.isIdle());
        }
    }
}
