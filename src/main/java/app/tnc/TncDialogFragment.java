/*
 * Shows a dialog fragment whose content is a ComposeView, backed by a TncViewModel created lazily
 * in the constructor. In onCreateView, the view model receives an ActionDispatcher of kind 0 as
 * its template-fetch handler. That handler calls back into this fragment and reads host, so
 * onAttach must have stored a ContextListener before a fetch runs. A connectivity-change receiver
 * is registered in onResume and unregistered in onPause, which ties its lifetime to the resumed
 * state.
 */
package app.tnc;

import app.binding2.ViewModelAccessor;
import app.overscroll.Action2;
import kotlin.LazyKt;
import app.ui.lambdas.DispatchLambda;
import app.ui.lambdas2.ComposeContentLambda;
import app.ui.compose.ResultCallbacks;
import app.systemevents.SystemEventReceiver;
import callback.ContextListener;
import compose.ComposableContent;

import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import in.dortavel.cdp.ui.composeScreens.tncScreen.TncViewModel;

public class TncDialogFragment extends DialogFragment {
    public final IntentFilter connectivityFilter;
    public final SystemEventReceiver connectivityReceiver;
    /**
     * Set only when the attached context implements ContextListener. It stays null otherwise, and
     * the fetch handler then makes no request.
     */
    public ContextListener host;
    public ResultCallbacks activityListener;
    public String tncUrl;
    public final ViewModelLazy tncViewModel;

    @Override
    public final void onAttach(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        if (activity instanceof ResultCallbacks) {
            this.activityListener = (ResultCallbacks) activity;
        }
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        ((TncViewModel) this.tncViewModel.getValue()).setTncFetchHandler(new ActionDispatcher(0, this));
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Color 0 is fully transparent, so the dialog window draws no background behind the
            // composed content.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Context contextRequireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        ComposeView composeView = new ComposeView(contextRequireContext, null, 6, 0);
        composeView.setContent(new ComposableContent(new ComposeContentLambda(this, 1), true, 537385923));
        return composeView;
    }

    public final void onPause() {
        super.onPause();
        // This must mirror the registration in onResume, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(this.connectivityReceiver);
    }

    public final void onResume() {
        super.onResume();
        requireActivity().registerReceiver(this.connectivityReceiver, this.connectivityFilter);
    }

    public TncDialogFragment() {
        Action2 action2 = new Action2(26, this);
        // NONE skips synchronization, so this lazy must only be read from one thread. Fragment
        // lifecycle calls run on the main thread.
        kotlin.Lazy lazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Action2(27, action2));
        this.tncViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TncViewModel.class), new ViewModelAccessor(lazy, 14), new DispatchLambda(25, this, lazy), new ViewModelAccessor(lazy, 15));
        IntentFilter intentFilter = new IntentFilter();
        // Only the connectivity-change broadcast action is matched by this filter.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.connectivityFilter = intentFilter;
        this.connectivityReceiver = new SystemEventReceiver(5, this);
    }

    public final void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof ContextListener) {
            this.host = (ContextListener) context;
        }
    }
}
