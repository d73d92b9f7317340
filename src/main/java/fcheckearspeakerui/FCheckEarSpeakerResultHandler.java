package fcheckearspeakerui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.binding2.ResultComparator;
import app.diagnostic.multimedia.MultimediaTestController;
import app.tnc.ActionDispatcher;
import helpers.ActionHandler;
import in.dortavel.diagno.ui.base.controller.IntentResolver;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

/**
 * Results along the FCheckEarSpeaker test's dialogs. Kind 0 asks the dialog host for the settings intent,
 * which kind 1 launches; kind 2 shows the dialog that asks to resume the test once the volume is
 * up; any other kind launches the intent and resumes the test when the user comes back.
 */
public final class FCheckEarSpeakerResultHandler implements Function1 {
    public final MultimediaTestController controller;
    public final int kind;

    public FCheckEarSpeakerResultHandler(MultimediaTestController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        MultimediaTestController controller = this.controller;
        switch (this.kind) {
            case 0:
                ((Function1) controller.listener).invoke(new FCheckEarSpeakerResultHandler(controller, 1));
                break;
            case 1:
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) controller.activity, (Intent) argument, new ResultComparator(1));
                break;
            case 2: {
                Context context = (Context) controller.context;
                String title = ActionHandler.localizedResources(context, LocalizationUtility.INSTANCE, context).getString(R.string.enter_value_title);
                String message = ActionHandler.localizedResources(context, LocalizationUtility.INSTANCE, context).getString(R.string.enter_value_message);
                String button = ActionHandler.localizedResources(context, LocalizationUtility.INSTANCE, context).getString(R.string.share_results);
                // The view is kept so that FCheckEarSpeakerTask can take the dialog down again.
                controller.dialogView = AlertDialogHelper.showAlertDialog(context, null, title, message, true, button,
                        new FCheckEarSpeakerAction(controller, 0), new FCheckEarSpeakerAction(controller, 2), false, (View) controller.audioState);
                break;
            }
            default:
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) controller.activity, (Intent) argument, new ActionDispatcher(16, controller));
        }
        return Unit.INSTANCE;
    }
}
