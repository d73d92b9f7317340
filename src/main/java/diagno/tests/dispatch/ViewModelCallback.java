/*
 * Two-step callback for the box ear speaker test, with the constructor used deciding the mode. The
 * mode-0 callback calls disableDND on the view model and passes a mode-1 callback, which launches
 * an intent for the holder's lifecycle owner. invoke returns Unit in both modes.
 */
package diagno.tests.dispatch;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import app.diagno.timer.TestItemViewHolder;

import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;
import in.dortavel.diagno.ui.base.controller.IntentResolver;

import kotlin.jvm.functions.Function1;

public final class ViewModelCallback implements Function1 {
    public final BoxEarSpeakerViewModel viewModel;
    public final TestItemViewHolder service;
    // 0: disables DND when invoked, 1: launches the given intent
    public final int mode;

    /**
     * Parameter order selects the mode: holder first gives mode 1, view model first gives mode 0.
     */
    public ViewModelCallback(TestItemViewHolder service, BoxEarSpeakerViewModel viewModel) {
        this.mode = 1;
        this.service = service;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (mode) {
            case 0: {
                // The argument must be a Function1 or the cast throws; beyond that check it is
                // ignored.
                Intrinsics.checkNotNullParameter((Function1) argument, "it");
                TestItemViewHolder service = this.service;
                BoxEarSpeakerViewModel viewModel = this.viewModel;
                // Uses the holder-first constructor, so disableDND receives a mode-1 callback.
                viewModel.disableDND(new ViewModelCallback(service, viewModel));
                break;
            }
            default: {
                // The argument must be a non-null Intent, or the cast or null check throws. The
                // launch callback is the separate ViewModelCallback class from
                // app.diagno.callbacks, not this one.
                Intent intent = (Intent) argument;
                Intrinsics.checkNotNullParameter(intent, "it");
                IntentResolver.INSTANCE.launchIntent(this.service.lifecycleOwner, intent, new app.diagno.callbacks.ViewModelCallback(this.viewModel, 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ViewModelCallback(BoxEarSpeakerViewModel viewModel, TestItemViewHolder service) {
        this.mode = 0;
        this.viewModel = viewModel;
        this.service = service;
    }
}
