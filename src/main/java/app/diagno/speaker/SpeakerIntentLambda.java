/*
 * Speaker-test lambda whose behaviour is fixed by which constructor built it. Variant 0 receives a
 * Function1 and calls the view model's disableDND with a variant 1 lambda built from the same
 * holder and view model; variant 1 receives an Intent and launches it against the holder's
 * lifecycle owner.
 */
package app.diagno.speaker;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import in.dortavel.diagno.multimedia.tests.common.speaker.AbstSpeakerViewModel;
import in.dortavel.diagno.ui.base.controller.IntentResolver;

import kotlin.jvm.functions.Function1;

import app.diagno.callbacks.ViewModelCallback;

public final class SpeakerIntentLambda implements Function1 {

    public final int variant;
    public final FoldableTestItemHolder presenter;
    public final AbstSpeakerViewModel viewModel;


    /**
     * Holder-first argument order gives variant 1; the otherwise identical view-model-first
     * constructor below gives variant 0.
     */
    public SpeakerIntentLambda(final FoldableTestItemHolder foldableTestItemHolder, final AbstSpeakerViewModel abstSpeakerViewModel) {
        this.variant = 1;
        this.presenter = foldableTestItemHolder;
        this.viewModel = abstSpeakerViewModel;
    }

    public SpeakerIntentLambda(final AbstSpeakerViewModel abstSpeakerViewModel, final FoldableTestItemHolder foldableTestItemHolder) {
        this.variant = 0;
        this.viewModel = abstSpeakerViewModel;
        this.presenter = foldableTestItemHolder;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (variant) {
            default:
                final Function1 function1 = (Function1) o;
                Intrinsics.checkNotNullParameter((Object) function1, "it");
                final AbstSpeakerViewModel viewModel = this.viewModel;

                // The new lambda uses the holder-first constructor, so if disableDND invokes it
                // with an Intent, case 1 launches that Intent.
                viewModel.disableDND(new SpeakerIntentLambda(this.presenter, viewModel));
                break;

            case 1:
                final Intent intent = (Intent) o;
                // A null Intent fails this check with an exception before anything is launched.
                Intrinsics.checkNotNullParameter((Object) intent, "it");
                final IntentResolver intentResolver = IntentResolver.INSTANCE;
                // The result is handled by ViewModelCallback variant 1 on the same view
                // model.
                final ViewModelCallback IntentResolver = new ViewModelCallback(this.viewModel, 1);
                intentResolver.launchIntent(this.presenter.getLifecycleOwner(), intent, IntentResolver);
                break;
        }
        return Unit.INSTANCE;
    }
}
