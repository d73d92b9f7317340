/*
 * Draws HomeRoute with the HomeViewModel and two navigation callbacks. The view model is obtained
 * lazily through ViewModelLazy, whose store, extras and factory producers all read the same owner
 * Lazy, so they resolve one owner. isContentReady reads the view model's diagnostic state, which
 * decides in ComposeScreenBuilder whether the network status screen wraps the content.
 */
package app.composeui;

import app.binding2.ViewModelAccessor;

import app.home.HomeScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.V_2;
import androidx.compose.runtime.j;
import androidx.lifecycle.ViewModelLazy;

import app.ui.SwitchLambda;

import kotlin.LazyKt;

import in.dortavel.cdp.ui.utils.AppState;
import in.dortavel.cec.app.ui.composescreen.homeScreen.HomeViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class HomeFragment extends ComposeFragment {

    public final ViewModelLazy viewModel;

    public HomeFragment() {
        SwitchLambda viewModelOwner = new SwitchLambda(16, this);
        // LazyThreadSafetyMode.NONE does no synchronisation, so the owner Lazy is not guarded
        // against concurrent first reads.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(17, viewModelOwner));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        ViewModelAccessor storeProducer = new ViewModelAccessor(ownerLazy, 2);
        ViewModelExtrasLazy extrasProducer = new ViewModelExtrasLazy(ownerLazy);
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this, ownerLazy);
        // Nothing is created here; the view model is built on the first getValue, in renderContent
        // or isContentReady.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void renderContent(Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.S(-1420490441);
        HomeViewModel viewModel = (HomeViewModel) this.viewModel.getValue();
        impl.S(1805833254);
        boolean changed = impl.i(this);
        Object nextSlot = impl.H();
        V_2 empty = j.a;
        // A new FragmentNavigationAction is built and stored only when the check on this fragment
        // returns true or the fetched value is j.a; otherwise the fetched object is reused as the
        // callback.
        if (changed || nextSlot == empty) {
            nextSlot = new FragmentNavigationAction(this, 0);
            impl.d0(nextSlot);
        }
        Function0 exitApp = (Function0) nextSlot;
        impl.p(false);
        impl.S(1805835882);
        boolean changed2 = impl.i(this);
        Object nextSlot2 = impl.H();
        if (changed2 || nextSlot2 == empty) {
            nextSlot2 = new FragmentNavigationAction(this, 1);
            impl.d0(nextSlot2);
        }
        Function0 openDateSettings = (Function0) nextSlot2;
        impl.p(false);
        HomeScreenKt.HomeRoute(viewModel, exitApp, openDateSettings, impl, 0);
        impl.p(false);
    }

    @Override
    public final boolean isContentReady() {
        // False only in AppState.UPDATE_SESSION, in which case HomeRoute is drawn without the
        // network status screen.
        return ((HomeViewModel) this.viewModel.getValue()).getDiagnoState().getValue() != AppState.UPDATE_SESSION;
    }
}
