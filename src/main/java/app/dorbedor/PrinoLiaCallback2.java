/*
 * Holds the one-argument callbacks used by a MultimediaTestController, with the kind field
 * choosing the branch. Kind 0 hands a kind 1 callback to the controller's listener. Kind 1 and
 * kinds 3 and above each launch the Intent they receive from the controller's activity, using
 * different result handlers. Kind 2 shows the mic-test alert and stores the returned view in
 * dialogView, where PrinoLiaRunnable kind 0 later finds it and removes it.
 */
package app.dorbedor;

import app.diagnostic.multimedia.MultimediaTestController;

import app.binding2.ResultComparator;

import app.tnc.ActionDispatcher;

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

import localization.ActionHandler;

public final class PrinoLiaCallback2 implements Function1 {
    public final int kind;
    public final MultimediaTestController controller;

    public PrinoLiaCallback2(MultimediaTestController multimediaTestController, int i) {
        this.kind = i;
        this.controller = multimediaTestController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // The argument is ignored. The listener must be a PrinoLiaLauncher, and a kind 0
            // PrinoLiaLauncher only null-checks the callback it is given.
            case 0:
                ((PrinoLiaLauncher) this.controller.listener).invoke(new PrinoLiaCallback2(this.controller, 1));
                return Unit.INSTANCE;
            // A null Intent makes checkNotNullParameter throw before anything is launched. The
            // result of the launch goes to ResultComparator kind 1.
            case 1:
                Intent it = (Intent) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) this.controller.activity, it, new ResultComparator(1));
                return Unit.INSTANCE;
            // The argument is ignored. Localized resources are resolved again for each string,
            // using the controller's context.
            case 2:
                AlertDialogHelper alertDialogHelper = AlertDialogHelper.INSTANCE;
                Context context = (Context) this.controller.context;
                LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                String string = ActionHandler.localizedResources(context, localizationUtility, context).getString(R.string.csh_mic_test_dialog_title);
                String string2 = ActionHandler.localizedResources(context, localizationUtility, context).getString(R.string.csh_mic_test_dialog_desc);
                String string3 = ActionHandler.localizedResources(context, localizationUtility, context).getString(R.string.close);
                // The controller's audioState field is passed to the alert as a View, so it must
                // hold one.
                View anchorView = (View) this.controller.audioState;
                // The stored view is what PrinoLiaRunnable kind 0 later removes. Its two actions
                // are resume (PrinoLiaAction 0) and skip (PrinoLiaAction 1).
                this.controller.dialogView = AlertDialogHelper.showAlertDialog(context, null, string, string2, true, string3, new PrinoLiaAction(this.controller, 0), new PrinoLiaAction(this.controller, 1), false, anchorView);
                return Unit.INSTANCE;
            // Kind 3 and every higher kind end up here. The Intent is launched the same way as for
            // kind 1, but its result goes to ActionDispatcher 22, which is given the controller.
            default:
                Intent it2 = (Intent) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) this.controller.activity, it2, new ActionDispatcher(22, this.controller));
                return Unit.INSTANCE;
        }
    }
}
