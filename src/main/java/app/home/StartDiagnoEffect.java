/*
 * A coroutine body for starting a diagnosis from the home screen. invoke builds a fresh instance
 * through create and runs invokeSuspend. That call reads the diagnoRunning state and, only when it
 * is true, starts the diagnosis with the context and then resets the request. The body never
 * suspends, so it finishes inside the invoke call.
 */
package app.home;

import android.content.Context;

import androidx.compose.runtime.Z_2;

import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlin.coroutines.Continuation;

public final class StartDiagnoEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final Z_2 diagnoRunning;
    public final HomeViewModel viewModel;

    public StartDiagnoEffect(HomeViewModel homeViewModel, Context context2, Z_2 z_2, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
        this.context = context2;
        this.diagnoRunning = z_2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartDiagnoEffect(this.viewModel, this.context, this.diagnoRunning, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke copies the captured view model, context and state into a new instance, so
        // the body runs once per launch.
        StartDiagnoEffect startDiagnoEffect = (StartDiagnoEffect) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        startDiagnoEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        if (((Boolean) this.diagnoRunning.getValue()).booleanValue()) {
            // startDiagno always runs before resetStartDiagno. When the state is false, neither
            // call is made.
            this.viewModel.startDiagno(this.context);
            this.viewModel.resetStartDiagno();
        }
        return kotlin.Unit.INSTANCE;
    }
}
