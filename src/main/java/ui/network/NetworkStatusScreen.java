/*
 * Composable wrapper that shows the given content when the view model's isNetworkAvailable value
 * is true and OfflineView otherwise. The model comes either from the current ViewModelStoreOwner
 * or from the argument. A LambdaDispatcher for the lifecycle owner and model is passed to u_2.d.
 * Both lambdas are stored in the composer and rebuilt only when their inputs change or nothing has
 * been stored yet.
 */
package ui.network;

import kotlin.jvm.internal.Reflection;

import androidx.compose.runtime.V_2;
import androidx.compose.runtime.j;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.u_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import app.diagnostic.collect.LambdaDispatcher;
import app.diagno.timer.ScreenActionHandler;
import app.alert.AlertActionLambda;

import composable.ComposableContent;

import in.dortavel.cec.app.util.NetworkViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class NetworkStatusScreen {
    public static final void showNetworkStatus(ComposableContent composableContent, NetworkViewModel networkViewModel, k_2 composer, int i) {
        NetworkViewModel model;
        LifecycleOwner lifecycleOwner;
        Object effectFactory;
        V_2 emptyMarker;
        Object offlineAction;
        n_2 composerImpl = (n_2) composer;
        composerImpl.U(865921429);
        // (i | 16) & 19 equals 18 only when bit 1 of i is set and bit 0 clear; for example, i = 2
        // gives 18 & 19 = 18. Skipping also needs x to return true.
        int skipping = (((i | 16) & 19) != 18 || !composerImpl.x()) ? 0 : 1;
        if (skipping == 0) {
            composerImpl.P();
            // When bit 0 of i is clear, or w returns true, the model comes from the
            // ViewModelStoreOwner; otherwise the networkViewModel argument is used as is.
            if ((i & 1) == 0 || composerImpl.w()) {
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
                if (viewModelStoreOwner != null) {
                    // Owners that supply default creation extras pass them on; others get
                    // CreationExtras.Empty.
                    CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    model = (NetworkViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(NetworkViewModel.class), viewModelStoreOwner, null, null, defaultViewModelCreationExtras, composerImpl, 0, 0);
                } else {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
            } else {
                composerImpl.N();
                model = networkViewModel;
            }
            composerImpl.q();
            lifecycleOwner = (LifecycleOwner) composerImpl.k(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            composerImpl.S(-1286569893);
            // The non-short-circuit | makes i run for both the model and the lifecycle owner.
            boolean changed = composerImpl.i(model) | composerImpl.i(lifecycleOwner);
            effectFactory = composerImpl.H();
            emptyMarker = j.a;
            // A new LambdaDispatcher is built and stored only when either value changed or the
            // slot still holds the marker j.a.
            if (changed || effectFactory == emptyMarker) {
                effectFactory = new LambdaDispatcher(20, lifecycleOwner, model);
                composerImpl.d0(effectFactory);
            }
            composerImpl.p(false);
            u_2.d(lifecycleOwner, (Function1) effectFactory, composerImpl);
            // Show the content while online, otherwise the offline view.
            if (((Boolean) u_2.l(model.isNetworkAvailable(), composerImpl).getValue()).booleanValue()) {
                composerImpl.S(-1228529280);
                composableContent.invoke(composerImpl, 6);
                composerImpl.p(false);
            } else {
                composerImpl.S(-1228496575);
                composerImpl.S(-1286554018);
                boolean modelChanged = composerImpl.i(model);
                offlineAction = composerImpl.H();
                // Same pattern: an AlertActionLambda for the model is rebuilt only when the model
                // changed or nothing was stored.
                if (modelChanged || offlineAction == emptyMarker) {
                    offlineAction = new AlertActionLambda(20, model);
                    composerImpl.d0(offlineAction);
                }
                composerImpl.p(false);
                android.support.v4.media.session.e_2.OfflineView((Function0) offlineAction, composerImpl, 0);
                composerImpl.p(false);
            }
        } else {
            composerImpl.N();
            // In the skipping branch nothing is drawn and the passed networkViewModel is kept.
            model = networkViewModel;
        }
        s0_2 scope = composerImpl.r();
        if (scope != null) {
            // When r returns a scope, its d field receives a ScreenActionHandler holding the
            // content, i and the resolved model.
            scope.d = new ScreenActionHandler(composableContent, i, model, 3);
        }
    }
}
