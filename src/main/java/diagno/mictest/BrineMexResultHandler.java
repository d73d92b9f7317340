/*
 * One-argument callback on a MultimediaTestController, where kind picks the step and every branch
 * returns Unit. Kind 0 hands a kind 1 handler to the controller's listener, and kind 1 launches an
 * Intent on the controller's activity with a ResultComparator. Kind 2 shows a localized alert
 * dialog and records its view. Other kinds launch an Intent with an ActionDispatcher bound to the
 * controller.
 */
package diagno.mictest;

import app.tnc.ActionDispatcher;

import app.binding2.ResultComparator;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.ui.base.controller.IntentResolver;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.jvm.functions.Function1;

import app.diagnostic.multimedia.MultimediaTestController;
import in.dortavel.cec.app.R;

public final class BrineMexResultHandler implements Function1 {
    public final int kind;
    public final MultimediaTestController controller;

    public BrineMexResultHandler(MultimediaTestController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 comes from BrineMexCallback kind 0, kind 1 from kind 0 here, kind 2 from
        // BrineMexTask mode 1, and kind 3 from BrineMexCallback kind 3.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MultimediaTestController controller = this.controller;
        switch (i) {
            case 0:
                // The Boolean is cast but not read, so true and false lead to the same step.
                Boolean granted = (Boolean) obj;
                ((BrineMexIntentHandler) controller.listener).invoke(new BrineMexResultHandler(controller, 1));
                return unit;
            case 1:
                Intent intent = (Intent) obj;
                // A null Intent throws here, before any launch.
                Intrinsics.checkNotNullParameter(intent, "it");
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) controller.activity, intent, new ResultComparator(1));
                return unit;
            case 2:
                Boolean shown = (Boolean) obj;
                AlertDialogHelper alertDialogHelper = AlertDialogHelper.INSTANCE;
                Context context = (Context) controller.context;
                // Each lookup builds the localized resources again from the same context. The
                // title, message and button text come from three string resources.
                String title = helpers.ActionHandler.localizedResources(context, LocalizationUtility.INSTANCE, context).getString(R.string.enter_value_title);
                String message = helpers.ActionHandler.localizedResources(context, LocalizationUtility.INSTANCE, context).getString(R.string.enter_value_message);
                String string = helpers.ActionHandler.localizedResources(context, LocalizationUtility.INSTANCE, context).getString(R.string.share_results);
                MultimediaTestController controller2 = this.controller;
                View audioState = (View) controller2.audioState;
                // The stored view lets BrineMexTask mode 0 dismiss this dialog later. Callback
                // kind 0 resumes the test; kind 1 runs the skip helper.
                controller.dialogView = AlertDialogHelper.showAlertDialog(context, null, title, message, true, string, new BrineMexCallback(controller2, 0), new BrineMexCallback(controller2, 1), false, audioState);
                return unit;
            default:
                Intent intent2 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent2, "it");
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) controller.activity, intent2, new ActionDispatcher(17, controller));
                return unit;
        }
    }
}
