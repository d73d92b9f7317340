/*
 * Kotlin Function0 used as a dialog button action on a MultimediaTestController. Index 0 resumes
 * the speaker view model and then hands owner.listener an IntentLaunchAction with index 0, and
 * index 2 hands it one with index 2. Every other index runs owner.helper as an ActionRunner, and
 * every path returns Unit.INSTANCE.
 */
package diagno.tests.dispatch;

import app.diagno.actions.FunctionDispatcher;

import app.diagnostic.multimedia.MultimediaTestController;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runner.ActionRunner;

public final class SpeakerCallAction implements Function0 {
    public final int actionIndex;

    public final MultimediaTestController owner;

    public SpeakerCallAction(MultimediaTestController owner, int actionIndex) {
        this.actionIndex = actionIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (actionIndex) {
            // The view model is resumed before the listener receives the launch action.
            case 0: {
                MultimediaTestController owner = this.owner;
                ((BoxEarSpeakerViewModel) owner.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                ((ViewModelCallback) owner.listener).invoke(new IntentLaunchAction(owner, 0));
                break;
            }
            case 1:
                ((ActionRunner) this.owner.helper).invoke();
                break;
            // Index 2 reaches IntentLaunchAction's default branch, which launches with an
            // ActionDispatcher rather than a ResultComparator.
            case 2: {
                MultimediaTestController owner = this.owner;
                ((ViewModelCallback) owner.listener).invoke(new IntentLaunchAction(owner, 2));
                break;
            }
            case 3:
                ((ActionRunner) this.owner.helper).invoke();
                break;
            default:
                ((ActionRunner) this.owner.helper).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
