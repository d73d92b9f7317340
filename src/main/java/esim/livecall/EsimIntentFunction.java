/*
 * A one-argument Kotlin function with two modes, chosen by which constructor built it. Passing the
 * view model first gives kind 0, which hands a non-null Function1 to the view model's disableDND.
 * Passing the holder first gives kind 1, which launches a non-null Intent from the holder's
 * lifecycle owner and sends the result to an ActionDispatcher bound to the view model. Each call
 * returns Unit.INSTANCE.
 */
package esim.livecall;

import app.tnc.ActionDispatcher;

import app.diagno.timer.TestItemViewHolder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;
import in.dortavel.diagno.ui.base.controller.IntentResolver;

import kotlin.jvm.functions.Function1;

public final class EsimIntentFunction implements Function1 {
    /**
     * Only 0 is tested; any other value, in practice the 1 set by the holder-first constructor,
     * launches an intent.
     */
    public final int kind;
    public final TestItemViewHolder holder;
    public final EsimLiveCallViewModel viewModel;

    public EsimIntentFunction(TestItemViewHolder testItemViewHolder, EsimLiveCallViewModel viewModel) {
        this.kind = 1;
        this.holder = testItemViewHolder;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // obj must be a non-null Function1. The view model receives that function,
            // which launches the resulting intent.
            case 0:
                Function1 function1 = (Function1) obj;
                Intrinsics.checkNotNullParameter(function1, "it");
                this.viewModel.disableDND(function1);
                break;
            default:
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "it");
                IntentResolver.INSTANCE.launchIntent(this.holder.lifecycleOwner, intent, new ActionDispatcher(29, this.viewModel));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The argument order is the only thing that tells this constructor apart from the other one,
     * so swapping the arguments changes the mode.
     */
    public EsimIntentFunction(EsimLiveCallViewModel viewModel, TestItemViewHolder testItemViewHolder) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.holder = testItemViewHolder;
    }
}
