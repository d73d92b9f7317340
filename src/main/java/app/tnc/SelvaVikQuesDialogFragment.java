/*
 * Shows a Compose screen for a SelvaVikQuesViewModel inside a dialog. The view model is built
 * lazily through a ViewModelLazy whose producers share one unsynchronized Lazy, so it exists only
 * once its value is read. When the view is ready, the dialog window is set to pan for the soft
 * keyboard. After the dialog is dismissed, showSystemUI is called on the fragment's view.
 */
package app.tnc;

import app.binding2.ViewModelAccessor;

import kotlin.jvm.internal.Reflection;

import app.overscroll.Action2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import in.dortavel.cdp.ui.composeScreens.selvaVikQues.SelvaVikQuesViewModel;
import in.dortavel.diagno.ui.base.util.Misc;

import app.ui.lambdas.DispatchLambda;
import app.ui.lambdas2.SelvaVikContent;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import compose.ComposableContent;

public final class SelvaVikQuesDialogFragment extends DialogFragment {
    public final ViewModelLazy viewModel;

    public SelvaVikQuesDialogFragment() {
        Action2 owner = new Action2(22, this);
        // NONE skips locking, so the first read of this Lazy must happen on a single thread.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Action2(23, owner));
        KClass kClass = Reflection.getOrCreateKotlinClass(SelvaVikQuesViewModel.class);
        ViewModelAccessor storeAccessor = new ViewModelAccessor(lazy, 10);
        ViewModelAccessor factoryAccessor = new ViewModelAccessor(lazy, 11);
        DispatchLambda extrasLambda = new DispatchLambda(23, this, lazy);
        this.viewModel = new ViewModelLazy(kClass, storeAccessor, extrasLambda, factoryAccessor);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context context = getContext();
        if (context != null) {
            ComposeView view = new ComposeView(context, null, 6, 0);
            SelvaVikContent content = new SelvaVikContent(this, 2);
            view.setContent(new ComposableContent(content, true, 168454474));
            return view;
        }
        // Returning null without a context leaves the dialog with no content view.
        return null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // getView() can be null if the view was never created or is already gone; the call is then
        // skipped.
        View view = getView();
        if (view != null) {
            Misc.INSTANCE.showSystemUI(view);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and the window may also
        // be null. In either case the mode is left unchanged.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 32 = SOFT_INPUT_ADJUST_PAN
                window.setSoftInputMode(32);
            }
        }
        super.onViewCreated(view, bundle);
    }
}
