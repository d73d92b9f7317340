/*
 * Two chained steps of an intent flow over the same view model and view-holder owner. Kind 0 asks
 * the view model to disable DND and hands it a new kind-1 IntentLauncher. Kind 1 then receives an
 * Intent and launches it through IntentResolver.
 */
package ixvoto;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import app.diagno.timer.TestItemViewHolder;
import in.dortavel.diagno.multimedia.tests.ixnelix.IxneLixViewModel;
import in.dortavel.diagno.ui.base.controller.IntentResolver;

import ixnelix.adapters.IxneLixFunction2;

import kotlin.jvm.functions.Function1;

public final class IntentLauncher implements Function1 {
    public final int kind;
    public final TestItemViewHolder viewModelOwner;
    public final IxneLixViewModel viewModel;
    
    /**
     * Argument order selects the kind: owner first gives kind 1, view model first gives kind 0.
     */
    public IntentLauncher(final TestItemViewHolder viewModelOwner, final IxneLixViewModel viewModel) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.viewModelOwner = viewModelOwner;
    }
    
    public IntentLauncher(final IxneLixViewModel viewModel, final TestItemViewHolder viewModelOwner) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.viewModelOwner = viewModelOwner;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
        default: {
            final Intent it = (Intent)o;
            Intrinsics.checkNotNullParameter(it, "it");
            final IntentResolver instance = IntentResolver.INSTANCE;
            final IxneLixViewModel viewModel = this.viewModel;
            // Kind 1 launches the Intent on the owner's lifecycleOwner and passes a
            // IxneLixFunction2 bound to the same view model.
            instance.launchIntent(this.viewModelOwner.lifecycleOwner, it, new IxneLixFunction2(viewModel, 1));
            return Unit.INSTANCE;
        }
        case 0: {
            // Kind 0 only requires a non-null Function1 argument (any other type fails the cast);
            // the value itself is not used.
            Intrinsics.checkNotNullParameter((Function1)o, "it");
            final IxneLixViewModel viewModel2 = this.viewModel;
            viewModel2.disableDND(new IntentLauncher(this.viewModelOwner, viewModel2));
            return Unit.INSTANCE;
        }
        }
    }
}
