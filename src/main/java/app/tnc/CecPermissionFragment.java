/*
 * Hosts a Compose screen backed by a CecPermissionViewModel. The view model comes from a
 * ViewModelLazy, so it is built only when its value is first read. Every producer passed to that
 * ViewModelLazy shares one unsynchronized Lazy. The host context is kept as listener and callback
 * while the fragment is attached and dropped on detach, so code that uses them must handle null.
 */
package app.tnc;

import app.binding2.ViewModelAccessor;

import kotlin.jvm.internal.Reflection;

import app.overscroll.Action2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import in.dortavel.cdp.ui.composeScreens.cecPermission.CecPermissionViewModel;

import callback.ContextListener;
import app.ui.compose.ResultCallbacks;
import app.ui.lambdas.DispatchLambda;
import app.ui.lambdas2.CecPermissionContent;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import compose.ComposableContent;

public final class CecPermissionFragment extends Fragment {
    public ContextListener listener;
    public ResultCallbacks callback;
    public final ViewModelLazy viewModel;

    public CecPermissionFragment() {
        Action2 owner = new Action2(20, this);
        // LazyThreadSafetyMode.NONE does no locking, so the first read of this Lazy must happen on
        // a single thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Action2(21, owner));
        KClass kClass = Reflection.getOrCreateKotlinClass(CecPermissionViewModel.class);
        ViewModelAccessor storeAccessor = new ViewModelAccessor(lazy, 8);
        ViewModelAccessor factoryAccessor = new ViewModelAccessor(lazy, 9);
        DispatchLambda extrasLambda = new DispatchLambda(22, this, lazy);
        // ViewModelLazy resolves the CecPermissionViewModel class through these producers only on
        // the first access of its value, and returns the same instance after that.
        this.viewModel = new ViewModelLazy(kClass, storeAccessor, extrasLambda, factoryAccessor);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Each field is set only when the host implements that interface; otherwise it stays null.
        if (context instanceof ContextListener) {
            this.listener = (ContextListener) context;
        }
        if (context instanceof ResultCallbacks) {
            this.callback = (ResultCallbacks) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = getContext();
        // Without a context no ComposeView can be built, and returning null leaves the fragment
        // with no view.
        if (context != null) {
            ComposeView view = new ComposeView(context, null, 6, 0);
            CecPermissionContent content = new CecPermissionContent(this, 1);
            view.setContent(new ComposableContent(content, true, -1283783018));
            return view;
        }
        return null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Clearing both references stops the fragment from calling into, or holding on to, a host
        // it is no longer attached to.
        this.listener = null;
        this.callback = null;
    }
}
