/*
 * Fragment whose view is a ComposeView rendering the diagnostics screen content. Its constructor
 * sets up two lazily resolved view models, one for diagnostics and one for results, each built
 * from a store, factory and extras producer. It also creates the permission check action, which
 * reads the diagnostics view model when invoked.
 */
package app.dravonor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;

import app.dispatch.ActivityViewModelLambda;
import app.dispatch.DiagnoScreenLambda;

import composable.ComposableContent;

import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.ui.base.fragments.BaseFragment;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Diagnostics fragment whose view is a Compose view
 */
public final class DiagnoFragment extends BaseFragment {
    /**
     * Resolved on first getValue; PermissionCheckAction reads it through this field.
     */
    public final ViewModelLazy diagnoViewModel;
    public final ViewModelLazy resultViewModel;
    /**
     * Built with variant 0, so invoking it runs the permission check and then shows either the
     * permission dialog or the diagnostics screen.
     */
    public final PermissionCheckAction permissionCheckAction;

    /**
     * To inflate fragment view
     *
     * @param inflater
     *     Layout Inflater
     * @param container
     *     View Group Container
     * @param savedInstanceState
     *     Saved State
     * @return Compose View
     */
    @Override
    public final View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context);

        // Variant 1 of DiagnoScreenLambda, bound to this fragment, supplies the composable
        // content.
        DiagnoScreenLambda diagnoScreenLambda = new DiagnoScreenLambda(this, 1);
        composeView.setContent(new ComposableContent(diagnoScreenLambda, true, -1673412274));
        return composeView;
    }

    /**
     * Function to return if we can proceed to next screen
     *
     * @return true
     */
    @Override
    public final boolean canProceed() {
        return true;
    }


    public DiagnoFragment() {

        KClass viewModelClass_diagno = Reflection.getOrCreateKotlinClass(DiagnoViewModel.class);

        // Variant numbers select the producer role: 0 is the store, 2 the factory and 1 the
        // extras, passed to ViewModelLazy in store, factory, extras order.
        ActivityViewModelLambda storeProducer = new ActivityViewModelLambda(this, 0);
        ActivityViewModelLambda factoryProducer = new ActivityViewModelLambda(this, 2);
        ActivityViewModelLambda extrasProducer = new ActivityViewModelLambda(this, 1);
        diagnoViewModel = new ViewModelLazy(viewModelClass_diagno, storeProducer,
            factoryProducer, extrasProducer);

        KClass viewModelClass_result_view = Reflection.getOrCreateKotlinClass(ResultViewModel.class);

        // The result view model uses variant 3 for the store, 5 for the factory and 4 for the
        // extras.
        ActivityViewModelLambda storeProducer_ResultView = new ActivityViewModelLambda(this, 3);
        ActivityViewModelLambda factoryProducer_ResultView = new ActivityViewModelLambda(this, 5);
        ActivityViewModelLambda extrasProducer_ResultView = new ActivityViewModelLambda(this, 4);

        resultViewModel = new ViewModelLazy(viewModelClass_result_view, storeProducer_ResultView,
            factoryProducer_ResultView, extrasProducer_ResultView);
        permissionCheckAction = new PermissionCheckAction(this, 0);
    }
}
