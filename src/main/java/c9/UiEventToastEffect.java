/*
 * Suspending effect that collects the GarvoTo view model's UI event flow and shows each emitted
 * string resource id as a short toast. invoke builds a fresh copy through create and runs
 * invokeSuspend on it. The label field records whether collection has started: 0 starts it, and 1
 * is the resumption after a suspended collect finishes.
 */
package c9;

import android.content.Context;
import android.widget.Toast;

import in.dortavel.cdp.ui.composeScreens.garvoTo.GarvoToViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The GarvoTo screen's event effect (kind 4): every message resource the view model emits (such as
 * the offline error of re-evaluate) is shown as a short toast, for as long as the screen is
 * composed.
 */
public final class UiEventToastEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final GarvoToViewModel viewModel;
    public final int kind;
    /**
     * State of the suspend machine: 0 before the collect call, 1 once it has been issued; any
     * other value throws.
     */
    public int label;

    public UiEventToastEffect(Context context, GarvoToViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.context = context;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UiEventToastEffect(this.context, this.viewModel, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a new instance, so label starts at 0 rather than carrying over
        // from an earlier run.
        return ((UiEventToastEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                // Each emitted Integer is resolved with getString, so an id that is not a string
                // resource throws instead of toasting.
                FlowCollector<Integer> collector = (messageId, continuation) -> {
                    Toast.makeText(this.context, this.context.getString(messageId), Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                };
                // Set before collecting, so that when the collection suspends and is later
                // resumed, invokeSuspend continues at case 1 instead of collecting again.
                this.label = 1;
                // A suspended collect returns the marker, which tells the caller this coroutine
                // will be resumed later.
                if (this.viewModel.getUiEvent().collect(collector, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
