/*
 * Function1 with two roles, chosen by constructor argument order. Built as (viewModel, holder), it
 * takes a function, checks it is not null, and calls disableDND on the view model. It hands
 * disableDND a new handler built as (holder, viewModel). Built that way round, it takes an Intent
 * and launches it through IntentResolver. The result of that launch goes back to the view model.
 */
package prinolia;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import app.diagno.callbacks.ViewModelCallback;

import in.dortavel.diagno.multimedia.tests.prinolia.PrinoLiaViewModel;
import in.dortavel.diagno.ui.base.controller.IntentResolver;

import kotlin.jvm.functions.Function1;

import app.diagno.timer.TestItemViewHolder;

public final class PrinoLiaIntentHandler implements Function1 {
    public final int switching_field;
    public final TestItemViewHolder holder;
    public final PrinoLiaViewModel viewModel;

    public PrinoLiaIntentHandler(TestItemViewHolder testItemViewHolder, PrinoLiaViewModel prinoLiaViewModel) {
        // The (holder, viewModel) form always gets kind 1, which takes the default branch and
        // expects an Intent argument.
        this.switching_field = 1;
        this.holder = testItemViewHolder;
        this.viewModel = prinoLiaViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                Function1 it = (Function1) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                PrinoLiaViewModel prinoLiaViewModel = this.viewModel;
                // Beyond the null check the incoming function is not used; disableDND receives an
                // intent-launching handler tied to the same holder and view model.
                prinoLiaViewModel.disableDND(new PrinoLiaIntentHandler(this.holder, prinoLiaViewModel));
                return Unit.INSTANCE;
            default:
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "it");
                // The launch is tied to the holder's lifecycleOwner, and its result goes to the
                // view model through ViewModelCallback kind 1.
                IntentResolver.INSTANCE.launchIntent(this.holder.lifecycleOwner, intent, new ViewModelCallback(this.viewModel, 1));
                return Unit.INSTANCE;
        }
    }

    public PrinoLiaIntentHandler(PrinoLiaViewModel prinoLiaViewModel, TestItemViewHolder testItemViewHolder) {
        // The (viewModel, holder) form gets kind 0, the disableDND path.
        this.switching_field = 0;
        this.viewModel = prinoLiaViewModel;
        this.holder = testItemViewHolder;
    }
}
