/*
 * Puts the manual group fragment into the view model's container through the parent fragment
 * manager of the automatic group fragment, so the manual screen takes the automatic one's place at
 * the same level, tagged "manualFrag" and pushed on the back stack. Like the other Show lambdas it
 * runs straight through: invoke copies it through create and calls invokeSuspend once, returning
 * Unit without suspending.
 */
package app.diagno.fragments;

import app.diagno.fragments2.AutomaticGroupFragment;
import app.diagno.fragments2.ManualGroupFragment;
import app.diagno.util.FragmentUtilsKt;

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
 * Represents the kotlin coroutine logic which shows the manual fragment in the container of the view model
 * and adds it to the back stack
 */
public final class ShowManualFragment extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AutomaticGroupFragment $automaticGroupFragment;
    public final ManualGroupFragment $fragment;
    public final DiagnoViewModel $viewModel;

    /**
     * The automatic group fragment only supplies the fragment manager; the fragment placed in the
     * container is the manual one.
     */
    public ShowManualFragment(final AutomaticGroupFragment automaticGroupFragment, final DiagnoViewModel viewModel, final ManualGroupFragment manualGroupFragment, final Continuation continuation) {
        super(2, continuation);
        this.$automaticGroupFragment = automaticGroupFragment;
        this.$viewModel = viewModel;
        this.$fragment = manualGroupFragment;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new ShowManualFragment(this.$automaticGroupFragment, this.$viewModel, this.$fragment, continuation);
    }

    @Override
    public final Object invoke(final CoroutineScope CoroutineScope, final Continuation<? super Unit> continuation) {
        return ((ShowManualFragment) create(CoroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {

        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        final FragmentManager fragmentManager = this.$automaticGroupFragment.getParentFragmentManager();

        final FragmentTransaction fragmentTransaction = FragmentUtilsKt.beginTransaction(fragmentManager, fragmentManager);

        // replace removes every fragment currently added to that container before adding this one;
        // the "manualFrag" tag lets findFragmentByTag locate it later.
        fragmentTransaction.replace(this.$viewModel.getContainerId(), this.$fragment, "manualFrag");


        // Because the swap is on the back stack, a back press pops it and restores what the
        // container held before.
        fragmentTransaction.addToBackStack(null);

        fragmentTransaction.commit();

        return Unit.INSTANCE;
    }
}
