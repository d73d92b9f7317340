/*
 * Shows the automatic group fragment in the view model's container, tagged "resultFrag", through
 * the parent fragment manager of the captured result fragment. The result fragment only supplies
 * that manager; the fragment actually placed is the automatic group one. The swap is not added to
 * the back stack. invoke recreates the lambda via create and runs invokeSuspend once, returning
 * Unit without suspending.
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
 * Represents the kotlin coroutine logic which shows the result fragment in the container of the view model
 */
public final class ShowResultFragment extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AutomaticGroupFragment $fragment;
    public final Fragment $resultFragment;
    public final DiagnoViewModel $viewModel;

    public ShowResultFragment(final Fragment fragment, final DiagnoViewModel viewModel, final AutomaticGroupFragment fragment1, final Continuation continuation) {
        super(2, continuation);
        this.$resultFragment = fragment;
        this.$viewModel = viewModel;
        this.$fragment = fragment1;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new ShowResultFragment(this.$resultFragment, this.$viewModel, this.$fragment, continuation);
    }

    @Override
    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((ShowResultFragment) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {

        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);
        final FragmentManager fragmentManager = this.$resultFragment.getParentFragmentManager();
        final FragmentTransaction fragmentTransaction = FragmentUtilsKt.beginTransaction(fragmentManager, fragmentManager);
        // replace removes every fragment currently added to the container before adding this one
        // under "resultFrag".
        fragmentTransaction.replace(this.$viewModel.getContainerId(), this.$fragment, "resultFrag");
        // Without addToBackStack a back press does not undo this swap; commit also throws
        // IllegalStateException once the host's state is saved.
        fragmentTransaction.commit();
        return Unit.INSTANCE;
    }
}
