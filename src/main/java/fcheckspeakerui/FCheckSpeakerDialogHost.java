package fcheckspeakerui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import app.diagno.callbacks.ViewModelCallback;
import app.diagno.timer.TestItemViewHolder;
import in.dortavel.diagno.multimedia.tests.fcheckspeaker.FCheckSpeakerViewModel;
import in.dortavel.diagno.ui.base.controller.IntentResolver;

/**
 * The FCheckSpeaker controller's host, which its dialog buttons invoke to turn Do Not Disturb off.
 * Constructor argument order picks the kind: (viewModel, holder) gives 0, which asks the view model to
 * disable DND and hands it a kind-1 host; (holder, viewModel) gives 1, which launches the intent it
 * receives from the holder's activity and resumes the test when that returns.
 */
public final class FCheckSpeakerDialogHost implements Function1 {
    public final int kind;
    public final TestItemViewHolder holder;
    public final FCheckSpeakerViewModel viewModel;

    public FCheckSpeakerDialogHost(FCheckSpeakerViewModel viewModel, TestItemViewHolder holder) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.holder = holder;
    }

    public FCheckSpeakerDialogHost(TestItemViewHolder holder, FCheckSpeakerViewModel viewModel) {
        this.kind = 1;
        this.holder = holder;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Function1) argument, "it");
                this.viewModel.disableDND(new FCheckSpeakerDialogHost(this.holder, this.viewModel));
                break;
            default:
                Intent intent = (Intent) argument;
                Intrinsics.checkNotNullParameter(intent, "it");
                IntentResolver.INSTANCE.launchIntent(this.holder.lifecycleOwner, intent, new ViewModelCallback(this.viewModel, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
