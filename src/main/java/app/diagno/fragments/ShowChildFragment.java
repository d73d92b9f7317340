/*
 * Swaps the automatic group fragment into the view model's container inside the child fragment
 * manager of the captured result fragment, and records the swap on the back stack so a back press
 * brings back the previous content. As a Kotlin suspend lambda it never suspends: invoke makes a
 * fresh copy through create and runs invokeSuspend once with Unit, so every copy shares the same
 * three captured references.
 */
package app.diagno.fragments;

import app.diagno.fragments2.AutomaticGroupFragment;
import app.diagno.util.FragmentUtilsKt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Represents the kotlin coroutine logic which shows the fragment through the child fragment manager of the host
 * fragment, in the container of the view model, and adds it to the back stack
 */
public final class ShowChildFragment extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AutomaticGroupFragment $fragment;
    public final Fragment $resultFragment;
    public final DiagnoViewModel $viewModel;

    /**
     * Captures the host whose child manager is used, the view model that supplies the container
     * id, and the fragment to show; arity 2 matches the Function2 shape of scope plus
     * continuation.
     */
    public ShowChildFragment(final Fragment fragment, final DiagnoViewModel viewModel, final AutomaticGroupFragment fragment1, final Continuation continuation) {
        super(2, continuation);
        this.$resultFragment = fragment;
        this.$viewModel = viewModel;
        this.$fragment = fragment1;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new ShowChildFragment(this.$resultFragment, this.$viewModel, this.$fragment, continuation);
    }

    @Override
    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((ShowChildFragment) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {


        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows only when the incoming value is a failed Result; invoke always passes Unit, so
        // this step normally falls through.
        ResultKt.throwOnFailure(result);
        final FragmentManager fragmentManager = this.$resultFragment.getChildFragmentManager();
        final FragmentTransaction fragmentTransaction = FragmentUtilsKt.beginTransaction(fragmentManager, fragmentManager);
        fragmentTransaction.replace(this.$viewModel.getContainerId(), this.$fragment, null);
        fragmentTransaction.addToBackStack(null);
        // commit schedules the transaction for the manager's next pass instead of running it at
        // once, and throws IllegalStateException if the host's state has already been saved.
        fragmentTransaction.commit();

        return Unit.INSTANCE;
    }
}
