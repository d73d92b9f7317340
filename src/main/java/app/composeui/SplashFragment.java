/*
 * Shows animated content through HardwareUtils.showAnimatedContent, passing it a callback built
 * from AlertActionLambda with this fragment. Its SplashViewModel is resolved lazily like
 * HomeFragment's, with all producers sharing one owner Lazy. renderContent never reads it, so
 * within this class only isContentReady creates it.
 */
package app.composeui;

import app.binding2.ViewModelAccessor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.j;
import androidx.lifecycle.ViewModelLazy;

import app.ui.SwitchLambda;

import kotlin.LazyKt;

import app.hardware.util.HardwareUtils;

import alerts.AlertActionLambda;

import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cec.app.ui.composescreen.splash.SplashViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SplashFragment extends ComposeFragment {

    public final ViewModelLazy viewModel;

    public SplashFragment() {
        SwitchLambda viewModelOwner = new SwitchLambda(18, this);
        // Not synchronised (NONE); the same owner Lazy is given to the store, extras and factory
        // producers.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(19, viewModelOwner));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SplashViewModel.class);
        ViewModelAccessor storeProducer = new ViewModelAccessor(ownerLazy, 3);
        ViewModelExtrasSupplier extrasProducer = new ViewModelExtrasSupplier(ownerLazy);
        SplashViewModelFactoryProvider factoryProducer = new SplashViewModelFactoryProvider(this, ownerLazy);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void renderContent(Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.S(2094870567);
        impl.S(-1789734236);
        boolean changed = impl.i(this);
        Object nextSlot = impl.H();
        // The callback is replaced and stored only when the check on this fragment returns true or
        // the fetched value is j.a; otherwise the fetched object is reused.
        if (changed || nextSlot == j.a) {
            nextSlot = new AlertActionLambda(18, this);
            impl.d0(nextSlot);
        }
        Function0 navigateToHome = (Function0) nextSlot;
        impl.p(false);
        HardwareUtils.showAnimatedContent(navigateToHome, impl, 0);
        impl.p(false);
    }

    @Override
    public final boolean isContentReady() {
        // Returning false during AppState.UPDATE_SESSION makes ComposeScreenBuilder draw the
        // splash without the network status screen.
        return ((SplashViewModel) this.viewModel.getValue()).getDiagnoState().getValue() != AppState.UPDATE_SESSION;
    }
}
