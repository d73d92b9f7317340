/*
 * A Function1 with two modes, chosen by the order of the constructor arguments: (view model,
 * holder) gives kind 0 and (holder, view model) gives kind 1. Kind 0 calls the view model's
 * disableDND and hands it a kind 1 handler built from the same pair. Kind 1 takes an Intent and
 * launches it through IntentResolver on the holder's lifecycle owner. Both kinds return Unit.
 */
package app.diagno.garnevia;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import in.dortavel.diagno.multimedia.tests.garnevia.GarneViaViewModel;
import in.dortavel.diagno.ui.base.controller.IntentResolver;

import kotlin.jvm.functions.Function1;

import app.diagno.timer.TestItemViewHolder;

import app.diagno.callbacks.ViewModelCallback;

public final class GarneViaIntentHandler implements Function1 {
    public final int kind;
    public final TestItemViewHolder owner;
    public final GarneViaViewModel viewModel;

    public GarneViaIntentHandler(TestItemViewHolder owner, GarneViaViewModel viewModel) {
        this.kind = 1;
        this.owner = owner;
        this.viewModel = viewModel;
    }

    public GarneViaIntentHandler(GarneViaViewModel viewModel, TestItemViewHolder owner) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Function1) argument, "it");
                TestItemViewHolder holder = this.owner;
                GarneViaViewModel viewModel = this.viewModel;
                // The new handler swaps the argument order, so it is kind 1 and launches whatever
                // Intent it is invoked with.
                viewModel.disableDND(new GarneViaIntentHandler(holder, viewModel));
                return Unit.INSTANCE;
            default:
                // A non-Intent argument fails this cast before the null check runs.
                Intent intent = (Intent) argument;
                Intrinsics.checkNotNullParameter(intent, "it");
                IntentResolver.INSTANCE.launchIntent(this.owner.lifecycleOwner, intent, new ViewModelCallback(this.viewModel, 1));
                return Unit.INSTANCE;
        }
    }
}
