/*
 * A coroutine body that calls startDiagno on the view model when the captured boolean state is
 * true, then calls resetStartDiagno. create copies the three captured values into a new instance
 * bound to the given continuation. invoke runs that copy's invokeSuspend once and returns Unit.
 */
package homesteps;

import android.content.Context;

import androidx.compose.runtime.Z_2;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartDiagnoEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Z_2 startDiagnoState;
    public final Context context;
    public final HomeViewModel viewModel;

    public StartDiagnoEffect(HomeViewModel homeViewModel, Context context, Z_2 startDiagnoState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.context = context;
        this.startDiagnoState = startDiagnoState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartDiagnoEffect(this.viewModel, this.context, this.startDiagnoState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        StartDiagnoEffect effect = (StartDiagnoEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The state is read when the body runs, not when it was built, so a false value at that
        // moment does nothing. resetStartDiagno comes after startDiagno, so the flag is cleared
        // only once the start call has returned.
        if (((Boolean) this.startDiagnoState.getValue()).booleanValue()) {
            this.viewModel.startDiagno(this.context);
            this.viewModel.resetStartDiagno();
        }
        return Unit.INSTANCE;
    }
}
