/*
 * Kotlin Function1 that works on a MultimediaTestController owner and, by actionIndex, either
 * launches an Intent passed as its argument through IntentResolver or shows a localized two-button
 * dialog. SpeakerCallAction creates it with indexes 0 and 2, and SpeakerPauseTask with index 1. It
 * therefore links the pause, dialog, resume and launch steps of the speaker test.
 */
package diagno.tests.dispatch;

import app.binding2.ResultComparator;

import app.diagnostic.multimedia.MultimediaTestController;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.ui.base.controller.IntentResolver;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;

import locale.ActionHandler;

import app.tnc.ActionDispatcher;

import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

public final class IntentLaunchAction implements Function1 {
    public final int actionIndex;

    public final MultimediaTestController owner;

    public IntentLaunchAction(MultimediaTestController owner, int actionIndex) {
        this.actionIndex = actionIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        MultimediaTestController owner = this.owner;
        switch (actionIndex) {
            // Case 0 and the default both need p1 to be a non-null Intent and throw otherwise;
            // they differ only in the object handed to launchIntent, ResultComparator(1) here and
            // ActionDispatcher(12, owner) in the default.
            case 0: {
                Intent intent = (Intent) p1;
                Intrinsics.checkNotNullParameter(intent, "it");
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) owner.activity, intent, new ResultComparator(1));
                return unit;
            }
            // Ignores p1. Unlike AlertDialogAction, it shows the dialog without checking for an
            // attached one and overwrites owner.dialogView. The three strings come from the
            // context ActionHandler.resolveContext returns, the title passed is null, and the two
            // buttons run SpeakerCallAction 0 and 1.
            case 1: {
                Context context = (Context) owner.context;
                LocalizationUtility localization = LocalizationUtility.INSTANCE;
                String message = ActionHandler.resolveContext(context, localization, context).getString(R.string.enter_value_title);
                String positiveButton = ActionHandler.resolveContext(context, localization, context).getString(R.string.enter_value_message);
                String negativeButton = ActionHandler.resolveContext(context, localization, context).getString(R.string.share_results);
                View rootView = (View) owner.audioState;
                owner.dialogView = AlertDialogHelper.showAlertDialog(context, null, message, positiveButton, true, negativeButton, new SpeakerCallAction(owner, 0),
                        new SpeakerCallAction(owner, 1), false, rootView);
                return unit;
            }
            default: {
                Intent intent = (Intent) p1;
                Intrinsics.checkNotNullParameter(intent, "it");
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) owner.activity, intent, new ActionDispatcher(12, owner));
                return unit;
            }
        }
    }
}
