/*
 * Fragment that shows a Compose reset-help screen and obtains a ResetHelpViewModel lazily. While
 * resumed, it catches the back key so that releasing it pops the parent back stack. The host
 * activity is kept as a CecReEvaluateListener when it implements that interface.
 */
package app.tnc;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.binding2.ViewModelAccessor;
import app.overscroll.Action2;
import kotlin.LazyKt;
import app.ui.lambdas.DispatchLambda;
import content.ResetHelpContent;

import composition.ComposableContent;

import in.dortavel.cdp.ui.composeScreens.resetHelp.ResetHelpViewModel;
import in.dortavel.cdp.ui.main.fragments.CecReEvaluateListener;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ResetHelpFragment extends Fragment {
    public CecReEvaluateListener listener;
    /**
     * The view model is resolved on first access, not at construction. The owner lookup sits in an
     * unsynchronized lazy, so it runs at most once and must only be touched from one thread,
     * normally the main thread.
     */
    public final ViewModelLazy viewModel$delegate;

    public ResetHelpFragment() {
        Action2 ownerProducer = new Action2(24, this);
        final Lazy value = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Action2(25, ownerProducer));
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResetHelpViewModel.class), new ViewModelAccessor(value, 12), new DispatchLambda(24, this, value), new ViewModelAccessor(value, 13));
    }

    /**
     * A host activity that does not implement the interface leaves listener null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CecReEvaluateListener) {
            this.listener = (CecReEvaluateListener) activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focusable and hold focus to receive key events, or the back listener
        // never fires. The listener is set again on every resume.
        requireView().setFocusableInTouchMode(true);
        requireView().requestFocus();
        requireView().setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        // Returns no view when the fragment has no context.
        if (context == null) {
            return null;
        }
        ComposeView composeView = new ComposeView(context, null, 6, 0);
        composeView.setContent(new ComposableContent(new ResetHelpContent(this, 1), true, -312775018));
        return composeView;
    }
}
