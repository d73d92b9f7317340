/*
 * Wraps a zero-argument action chosen by kind. Kind 0 returns the AnimationState's resolved state,
 * and any other kind runs a PermissionRequestAction and returns Unit.
 */
package app.animation2;

import kotlin.Unit;

import animation.AnimationState;

import app.lifecycle.PermissionRequestAction;

import kotlin.jvm.functions.Function0;

public final class LazyAction implements Function0 {
    public final int kind;
    public final Object target;
    
    public LazyAction(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                ((PermissionRequestAction)this.target).invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                // target must be an AnimationState here, or the cast throws ClassCastException.
                return ((AnimationState)this.target).resolveState();
            }
        }
    }
}
