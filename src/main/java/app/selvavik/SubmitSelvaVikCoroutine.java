/*
 * Submits the SelvaVik answer as a coroutine body. It first marks the view model's UI state as
 * loading. It then builds a SelvavikRequest from the comment, the current isSelvaVik flag and a
 * parameter map holding a fixed question and any reasons. The request goes to
 * PartPerformanceApiClient with a CecRequestCallback tied to the view model. create copies the
 * captured values into a fresh instance, and invoke runs that instance straight through. The body
 * has no suspension point. Exceptions inside the request step are caught and printed.
 */
package app.selvavik;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import cdp.api.clients.PartPerformanceApiClient;

import app.cec.callbacks.CecRequestCallback;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import in.dortavel.cdp.common.api.request.SelvavikRequest;
import in.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SubmitSelvaVikCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final SelvaVikQuesViewModel viewModel;

    public final List reasons;

    public final String comment;

    public final Context context;

    public SubmitSelvaVikCoroutine(
            SelvaVikQuesViewModel selvaVikQuesViewModel,
            List list,
            String string,
            Context context,
            Continuation continuation
    ) {

        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);

        this.viewModel = selvaVikQuesViewModel;
        this.reasons = list;
        this.comment = string;
        this.context = context;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {

        return new SubmitSelvaVikCoroutine(
                viewModel,
                reasons,
                comment,
                context,
                continuation
        );
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        // invoke runs a fresh copy rather than this object, drops the value that invokeSuspend
        // returns, and returns Unit itself.
        SubmitSelvaVikCoroutine coroutine =
                (SubmitSelvaVikCoroutine)
                        this.create(
                                (CoroutineScope) object,
                                (Continuation) object2
                        );

        Unit unit = Unit.INSTANCE;

        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {

        kotlin.coroutines.intrinsics.CoroutineSingletons suspended =
                kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // If the resumed value is a failure result, it is rethrown before any state changes.
        kotlin.ResultKt.throwOnFailure(object);

        SelvaVikQuesViewModel viewModel = this.viewModel;

        MutableStateFlow uiState = viewModel._uiState;

        // Under mask 223, only the fifth value, true for isLoading, reaches the new state. The
        // other passed values are dropped, so the fields they stand for keep their current values.
        SelvaVikQuesUiState newState =

                SelvaVikQuesUiState.copy(

                        (SelvaVikQuesUiState)
                                ((MutableStateFlow) viewModel._uiState)
                                        .getValue(),

                        false,

                        null,

                        false,

                        null,

                        true,

                        false,

                        223

                );

        MutableStateFlow stateFlow =
                (MutableStateFlow) uiState;

        stateFlow.getClass();

        // The loading state is pushed before the request is built, so the flow value read for
        // isSelvaVik below already carries isLoading true.
        stateFlow.setValue(newState);

        try {

            // The map starts with the fixed question under qus. The reason key is added only when
            // a list was supplied, so a null list leaves the key absent instead of mapping it to
            // null.
            Map params =
                    MapsKt.mutableMapOf(
                            new Pair(
                                    "qus",
                                    "Does the device has copy screen?"
                            )
                    );

            List list = this.reasons;

            if (list != null) {

                params.put("reason", list);
            }

            // isSelvaVik comes from the current flow value. Because mask 223 kept bit 1, it
            // equals the value before this coroutine ran unless something else changed the flow.
            SelvavikRequest request =

                    new SelvavikRequest(

                            this.comment,

                            ((SelvaVikQuesUiState)
                                    ((MutableStateFlow) viewModel._uiState)
                                            .getValue()).isSelvaVik,

                            params
                    );

            // A new client is built from the stored context for each submission. The callback
            // receives 2, the view model and the request.
            new PartPerformanceApiClient(
                    this.context
            ).execute(

                    new CecRequestCallback(
                            2,
                            viewModel,
                            request
                    )
            );

        } catch (Exception e) {

            // A failure is only printed, and the coroutine still returns Unit. The isLoading value
            // set above is left as it is on this path.
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
