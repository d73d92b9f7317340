/*
 * Zero-argument callback whose kind picks the action. Kinds 0 and 1 pass the negation of enabled
 * to a Function1 target. Any other kind treats the target as a NetworkStateHolder and, when
 * enabled is true, emits Unit into its state flow.
 */
package app.toggle;

import app.capture2.NetworkStateHolder;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleCallback extends Lambda implements Function0 {
   public final int kind;
   public final Object target;
   public final boolean enabled;

   @Override
   public final Object invoke() {
       switch (kind) {
           case 0:
               ((Function1) target).invoke(!this.enabled);
               return Unit.INSTANCE;
           case 1:
               ((Function1) target).invoke(!this.enabled);
               return Unit.INSTANCE;
           default:
               boolean enabled = this.enabled;
               Unit unit = Unit.INSTANCE;
               if (enabled) {
                   // Nothing is emitted when enabled is false or the flow is null, and tryEmit's
                   // result is ignored, so a signal that cannot be buffered is dropped.
                   MutableSharedFlow flow = ((NetworkStateHolder) target).stateFlow();
                   if (flow != null) {
                       ((MutableSharedFlow) flow).tryEmit(unit);
                   }
               }

               return unit;
       }
   }

    public ToggleCallback(boolean enabled, NetworkStateHolder holder) {
        super(0);
        kind = 2;
        this.enabled = enabled;
        target = holder;
    }

    /**
     * Any kind other than 0 or 1 takes the NetworkStateHolder branch, so this constructor needs
     * kind 0 or 1.
     */
    public ToggleCallback(Function1 target, boolean enabled, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }
}
