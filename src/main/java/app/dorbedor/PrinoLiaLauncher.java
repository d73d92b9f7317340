/*
 * Wraps the two steps of turning off do-not-disturb for a speaker and mic test. The constructor's
 * argument order sets the kind. With the view model first, kind 0 asks the view model to disable
 * do-not-disturb and passes it a kind 1 launcher. With the holder first, kind 1 launches any
 * Intent it is handed from the holder's lifecycle owner. Both kinds share the same holder and view
 * model, so the intent is started from that item's lifecycle.
 */
package app.dorbedor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.content.Intent;

import app.diagno.timer.TestItemViewHolder;

import in.dortavel.diagno.multimedia.tests.speakermicdata.PrinoLiaDataViewModel;
import in.dortavel.diagno.ui.base.controller.IntentResolver;

import app.prinolia.PrinoLiaStateHandler;

import kotlin.jvm.functions.Function1;

public final class PrinoLiaLauncher implements Function1 {
    public final int kind;
    public final TestItemViewHolder holder;
    public final PrinoLiaDataViewModel viewModel;

    /**
     * Passing the view model first builds a kind 0 launcher.
     */
    public PrinoLiaLauncher(PrinoLiaDataViewModel prinoLiaDataViewModel, TestItemViewHolder testItemViewHolder) {
        this.kind = 0;
        this.viewModel = prinoLiaDataViewModel;
        this.holder = testItemViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The incoming Function1 is only checked for null and is not called. The kind 1
                // launcher built here is the callback that receives the Intent from disableDND.
                Function1 it = (Function1) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                PrinoLiaDataViewModel prinoLiaDataViewModel = this.viewModel;
                TestItemViewHolder testItemViewHolder = this.holder;
                prinoLiaDataViewModel.disableDND(new PrinoLiaLauncher(testItemViewHolder, prinoLiaDataViewModel));
                break;
            default:
                Intent it2 = (Intent) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                // Kind 1 launches the received Intent from the holder's lifecycle owner, and the
                // result goes to PrinoLiaStateHandler kind 1.
                IntentResolver.INSTANCE.launchIntent(this.holder.lifecycleOwner, it2, new PrinoLiaStateHandler(this.viewModel, 1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Passing the holder first builds a kind 1 launcher, which is the Intent-launching variant.
     */
    public PrinoLiaLauncher(TestItemViewHolder testItemViewHolder, PrinoLiaDataViewModel prinoLiaDataViewModel) {
        this.kind = 1;
        this.holder = testItemViewHolder;
        this.viewModel = prinoLiaDataViewModel;
    }
}
