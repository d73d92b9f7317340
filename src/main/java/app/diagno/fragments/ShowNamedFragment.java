/*
 * Replaces the contents of the view model's container with a given BaseFragment under a
 * caller-chosen tag, using the parent fragment manager of the captured fragment. Unlike the child
 * and manual variants it leaves the back stack alone, so back navigation does not undo this swap.
 * invoke copies the lambda through create with the same four captured values and runs
 * invokeSuspend once, returning Unit.
 */
package app.diagno.fragments;

import app.diagno.util.FragmentUtilsKt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.ui.base.fragments.BaseFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Represents the kotlin coroutine logic which shows the given fragment in the container of the view model
 * under the given tag
 */
public final class ShowNamedFragment extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final BaseFragment $fragment;
    public final String $id;
    public final Fragment $resultFragment;
    public final DiagnoViewModel $viewModel;

    /**
     * $id becomes the fragment tag passed to replace; a null id leaves the new fragment untagged.
     */
    public ShowNamedFragment(final Fragment fragment, final DiagnoViewModel viewModel, final BaseFragment baseFragment, final String string, final Continuation continuation) {
        super(2, continuation);
        this.$resultFragment = fragment;
        this.$viewModel = viewModel;
        this.$fragment = baseFragment;
        this.$id = string;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new ShowNamedFragment(this.$resultFragment, this.$viewModel, this.$fragment, this.$id, continuation);
    }

    @Override
    public final Object invoke(final CoroutineScope coroutineScope, final Continuation<? super Unit> continuation) {
        return ((ShowNamedFragment) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {

        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows only a failed Result; invoke always passes Unit here.
        ResultKt.throwOnFailure(result);
        final FragmentManager fragmentManager = this.$resultFragment.getParentFragmentManager();
        final FragmentTransaction fragmentTransaction = FragmentUtilsKt.beginTransaction(fragmentManager, fragmentManager);
        fragmentTransaction.replace(this.$viewModel.getContainerId(), this.$fragment, this.$id);
        // No addToBackStack before commit, so the fragments replaced in that container cannot be
        // restored by a back press through this manager.
        fragmentTransaction.commit();
        return Unit.INSTANCE;
    }
}
