/*
 * Shows a Compose screen inside a dialog fragment and holds two lazily resolved view models, one
 * of type DiagnoViewModel and one of type ResultViewModel. The constructor only sets up the lazy
 * holders, so neither view model is created until something first reads it. onCreateView builds a
 * ComposeView on the fragment's context and hands rendering to a composable lambda that is given
 * this fragment.
 */
package app.diagno.ui;

import app.diagno.timer.ScreenActionHandler;

import app.composable.ComposableContent;

import kotlin.jvm.internal.Intrinsics;
import app.runtime.ClassRefs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelLazy;

import app.permission.dialog.ContentLambda;
import app.permission.dialog.ViewModelProducer;

import in.dortavel.diagno.core.viewmodels.ResultViewModel;
import in.dortavel.diagno.diagno.viewmodel.DiagnoViewModel;
import in.dortavel.diagno.ui.base.fragments.BaseDialogFragment;

public final class DiagnoDialogFragment extends BaseDialogFragment {
    /**
     * Not assigned anywhere in this class, so it stays null until it is set from outside.
     */
    public ScreenActionHandler dialogFactory;
    public final ViewModelLazy diagnoViewModelLazy;
    public final ViewModelLazy resultViewModelLazy;

    public DiagnoDialogFragment() {
        ViewModelProducer viewModelProducer = new ViewModelProducer(this, 0);
        ViewModelProducer viewModelProducer2 = new ViewModelProducer(this, 1);
        // ViewModelLazy takes the class, then a store producer, a factory producer and an extras
        // producer, in that order. So here kind 0 supplies the store, kind 2 the factory and kind
        // 1 the extras; the ResultViewModel holder below uses kinds 3, 5 and 4 the same way.
        this.diagnoViewModelLazy = new ViewModelLazy<>(ClassRefs.getKotlinClass(DiagnoViewModel.class), viewModelProducer, new ViewModelProducer(this, 2), viewModelProducer2);
        ViewModelProducer viewModelProducer3 = new ViewModelProducer(this, 3);
        ViewModelProducer viewModelProducer4 = new ViewModelProducer(this, 4);
        this.resultViewModelLazy = new ViewModelLazy<>(ClassRefs.getKotlinClass(ResultViewModel.class), viewModelProducer3, new ViewModelProducer(this, 5), viewModelProducer4);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // requireContext throws if the fragment is not attached, so this call needs the attached
        // state that onCreateView runs in.
        ComposeView composeView = new ComposeView(requireContext, null, 6, 0);
        // The content is the ContentLambda built with kind 1 and this fragment, and the returned
        // ComposeView becomes the dialog's root view.
        composeView.setContent(new ComposableContent(new ContentLambda(1, this), true, 2097154745));
        return composeView;
    }
}
