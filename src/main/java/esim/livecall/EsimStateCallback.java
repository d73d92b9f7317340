/*
 * A no-argument Kotlin function used as a dialog button action, with behaviour fixed by switchId.
 * Cases 0 and 2 resume the view model with FunctionDispatcher(17). Case 4 resumes it with
 * EsimIntentCallback 4, so an intent request follows the resume. Cases 1, 3, 5, 7 and 8 run the
 * owner's stop callback. Case 6 asks owner.extra for an intent through callback 1. Any other
 * value, such as 9, shows the localized action-failed dialog. Each call returns Unit.INSTANCE.
 */
package esim.livecall;

import app.diagno.logging.DiagnoCallbackPresenter;

import app.diagno.actions.FunctionDispatcher;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;
import in.dortavel.localization.core.LocalizationUtility;

import esim.lambdas.EsimLiveCallActions;

import theme.AppTheme;

import kotlin.jvm.functions.Function0;
import in.dortavel.cec.app.R;

public final class EsimStateCallback implements Function0 {
    public final int switchId;
    public final DiagnoCallbackPresenter owner;

    public EsimStateCallback(DiagnoCallbackPresenter owner, int switchId) {
        this.switchId = switchId;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                ((EsimLiveCallViewModel) this.owner.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                break;
            case 1:
                ((EsimLiveCallActions) this.owner.stopCallback).invoke();
                break;
            case 2:
                ((EsimLiveCallViewModel) this.owner.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new FunctionDispatcher(17));
                break;
            case 3:
                ((EsimLiveCallActions) this.owner.stopCallback).invoke();
                break;
            case 4:
                DiagnoCallbackPresenter diagnoCallbackPresenter = this.owner;
                ((EsimLiveCallViewModel) diagnoCallbackPresenter.viewModel).onResume(DiagnoState.Resumed.INSTANCE, new EsimIntentCallback(diagnoCallbackPresenter, 4));
                break;
            case 5:
                ((EsimLiveCallActions) this.owner.stopCallback).invoke();
                break;
            case 6:
                DiagnoCallbackPresenter diagnoCallbackPresenter2 = this.owner;
                ((EsimIntentFunction) diagnoCallbackPresenter2.extra).invoke(new EsimIntentCallback(diagnoCallbackPresenter2, 1));
                break;
            case 7:
                ((EsimLiveCallActions) this.owner.stopCallback).invoke();
                break;
            case 8:
                ((EsimLiveCallActions) this.owner.stopCallback).invoke();
                break;
            default:
                LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                DiagnoCallbackPresenter diagnoCallbackPresenter3 = this.owner;
                Context context = (Context) diagnoCallbackPresenter3.context;
                String string = AppTheme.localizedContext(context, localizationUtility, context).getString(R.string.action_failed_message);
                // This throws if getString returns null, so the failure dialog always gets
                // non-null text.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                diagnoCallbackPresenter3.showFailureDialog(string);
                break;
        }
        return Unit.INSTANCE;
    }
}
