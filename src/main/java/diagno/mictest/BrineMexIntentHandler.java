/*
 * One-argument callback on a BrineMexViewModel and a TestItemViewHolder, whose kind is set by the
 * constructor used. Kind 0 calls the view model's disableDND with a kind 1 handler. Kind 1
 * launches the Intent it receives through IntentResolver on the holder's lifecycleOwner, with a
 * kind 0 BrineMexStatusHandler as the result callback, and that handler resumes the view model.
 */
package diagno.mictest;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import app.diagno.timer.TestItemViewHolder;
import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;
import in.dortavel.diagno.ui.base.controller.IntentResolver;

import kotlin.jvm.functions.Function1;

public final class BrineMexIntentHandler implements Function1 {
    public final int kind;
    public final TestItemViewHolder holder;
    public final BrineMexViewModel viewModel;

    /**
     * The argument order selects the kind: the view model first gives kind 0, and the holder first
     * (below) gives kind 1.
     */
    public BrineMexIntentHandler(BrineMexViewModel viewModel, TestItemViewHolder holder) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) obj;
                // The Function1 argument is only null-checked; its value is otherwise not used.
                Intrinsics.checkNotNullParameter(function1, "it");
                TestItemViewHolder testItemViewHolder = this.holder;
                BrineMexViewModel brineMexViewModel = this.viewModel;
                brineMexViewModel.disableDND(new BrineMexIntentHandler(testItemViewHolder, brineMexViewModel));
                break;
            default:
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "it");
                IntentResolver.INSTANCE.launchIntent(this.holder.lifecycleOwner, intent, new BrineMexStatusHandler(this.viewModel, 0));
                break;
        }
        return Unit.INSTANCE;
    }

    public BrineMexIntentHandler(TestItemViewHolder holder, BrineMexViewModel viewModel) {
        this.kind = 1;
        this.holder = holder;
        this.viewModel = viewModel;
    }
}
