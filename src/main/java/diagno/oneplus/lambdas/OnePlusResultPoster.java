/*
 * Coroutine body, run with a CoroutineScope, that posts a fixed DiagnoseResult to the OnePlus view
 * model and then stops it. The stop uses the given state, TRUE and a FunctionDispatcher. It
 * captures the model, result and state, and create copies them into a fresh instance for each run.
 * It never suspends.
 */
package diagno.oneplus.lambdas;

import app.diagno.actions.FunctionDispatcher;

import kotlinx.coroutines.CoroutineScope;

import in.dortavel.diagno.core.data.result.DiagnoseResult;
import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;
import in.dortavel.diagno.display.tests.oneplus.OnePlusViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Posts the DiagnoseResult and stops the view model.
 */
public final class OnePlusResultPoster extends SuspendLambda implements Function2<Object, Object, Object> {

    public final OnePlusViewModel model;
    public final DiagnoseResult result;
    public final DiagnoState state;

    public OnePlusResultPoster(OnePlusViewModel model, DiagnoseResult result, DiagnoState state, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.result = result;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DiagnoseResult result = this.result;
        DiagnoState state = this.state;
        return new OnePlusResultPoster(this.model, result, state, continuation);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each call builds a new instance for the given continuation, so one poster can be started
        // more than once without sharing run state.
        OnePlusResultPoster poster = (OnePlusResultPoster) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped and Unit is returned; the body finishes
        // synchronously anyway.
        poster.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed Result, its exception is rethrown here and nothing is
        // posted.
        ResultKt.throwOnFailure(obj);
        DiagnoseResult result = this.result;
        BaseTestViewModel model = this.model;
        model.postResult(result);
        Boolean shouldApplyTheme = Boolean.TRUE;
        FunctionDispatcher emptyStop = new FunctionDispatcher(17);
        // onStop runs only after postResult has returned, so the result is posted before the model
        // stops.
        model.onStop(state, shouldApplyTheme, emptyStop);
        return Unit.INSTANCE;
    }
}
