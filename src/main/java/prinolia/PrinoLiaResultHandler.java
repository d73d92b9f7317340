/*
 * Function1 whose switching_field picks one step of the flow around the controller's dialog and
 * intents. Kind 3 shows an alert dialog and stores its view in dialogView. Its buttons run
 * PrinoLiaAction kind 4, which resumes the view model with a kind-0 handler, and kind 0, which
 * invokes the helper callback. Kind 0 asks the listener for an intent using a kind-1 handler,
 * which launches that intent from the activity with IntentResultCallback(1). Kind 2, used by
 * PrinoLiaAction kind 1, launches its intent with an ActionDispatcher bound to the controller
 * instead. PrinoLiaRunnable kind 0 supplies the kind-3 handler inside a Pending state.
 */
package prinolia;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import handlers.ActionHandler;

import in.dortavel.diagno.ui.base.controller.IntentResolver;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;

import intents.IntentResultCallback;

import kotlin.jvm.functions.Function1;

import app.diagnostic.multimedia.MultimediaTestController;

import app.tnc.ActionDispatcher;
import in.dortavel.cec.app.R;

public final class PrinoLiaResultHandler implements Function1 {
    public final int switching_field;
    public final MultimediaTestController controller;

    public PrinoLiaResultHandler(MultimediaTestController multimediaTestController, int i) {
        this.switching_field = i;
        this.controller = multimediaTestController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                MultimediaTestController multimediaTestController = this.controller;
                ((PrinoLiaIntentHandler) multimediaTestController.listener).invoke(new PrinoLiaResultHandler(multimediaTestController, 1));
                return Unit.INSTANCE;
            case 1:
                Intent it = (Intent) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // controller.activity must be a FragmentActivity or this cast throws before the
                // launch.
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) this.controller.activity, it, new IntentResultCallback(1));
                return Unit.INSTANCE;
            case 2:
                Intent it2 = (Intent) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                MultimediaTestController multimediaTestController3 = this.controller;
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) multimediaTestController3.activity, it2, new ActionDispatcher(21, multimediaTestController3));
                return Unit.INSTANCE;
            // Reached with kind 3 from PrinoLiaRunnable, or any kind above 2.
            default:
                MultimediaTestController multimediaTestController4 = this.controller;
                AlertDialogHelper alertDialogHelper2 = AlertDialogHelper.INSTANCE;
                Context context2 = (Context) multimediaTestController4.context;
                LocalizationUtility localizationUtility2 = LocalizationUtility.INSTANCE;
                // Each string is resolved through ActionHandler.localize with the same context, so
                // title, message and button text share one localized context.
                String string = ActionHandler.localize(context2, localizationUtility2, context2).getString(R.string.enter_value_title);
                String string2 = ActionHandler.localize(context2, localizationUtility2, context2).getString(R.string.enter_value_message);
                String string3 = ActionHandler.localize(context2, localizationUtility2, context2).getString(R.string.share_results);
                // The returned view is kept in dialogView, which PrinoLiaRunnable kind 1 later
                // detaches and clears; audioState is passed as the dialog's View argument.
                multimediaTestController4.dialogView = AlertDialogHelper.showAlertDialog(context2, null, string, string2, true, string3, new PrinoLiaAction(multimediaTestController4, 4), new PrinoLiaAction(multimediaTestController4, 0), false, (View) multimediaTestController4.audioState);
                return Unit.INSTANCE;
        }
    }
}
