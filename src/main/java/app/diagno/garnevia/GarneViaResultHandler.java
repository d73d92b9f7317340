/*
 * A Function1 for a MultimediaTestController that either launches an Intent from the controller's
 * activity or shows a localized prompt dialog. Kind 0 launches with a ResultComparator callback.
 * Any kind other than 0 or 1 launches with an ActionDispatcher bound to the controller. Kind 1
 * builds the dialog, whose two actions are GarneViaDefaultAction kinds 0 and 1. GarneViaRunnable
 * places a kind 1 handler in the view model's Pending state, and GarneViaDefaultAction creates
 * kinds 0 and 2.
 */
package app.diagno.garnevia;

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

import app.common.LocalizedResources;

import app.diagnostic.multimedia.MultimediaTestController;
import in.dortavel.cec.app.R;

public final class GarneViaResultHandler implements Function1 {
    public final int kind;
    public final MultimediaTestController owner;

    public GarneViaResultHandler(MultimediaTestController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                // owner.activity must be a FragmentActivity, and the Intent must be non-null or
                // checkNotNullParameter throws.
                Intent it = (Intent) argument;
                Intrinsics.checkNotNullParameter(it, "it");
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) this.owner.activity, it, new ResultComparator(1));
                return Unit.INSTANCE;
            case 1:
                // The argument must be a Boolean or null, otherwise this cast throws before any
                // dialog work starts.
                Boolean result = (Boolean) argument;
                Context context = (Context) this.owner.context;
                LocalizationUtility utility = LocalizationUtility.INSTANCE;
                // Each string is fetched through LocalizedResources.localized rather than directly from
                // the plain context.
                String message = LocalizedResources.localized(context, utility, context).getString(R.string.enter_value_title);
                String action = LocalizedResources.localized(context, utility, context).getString(R.string.enter_value_message);
                String button = LocalizedResources.localized(context, utility, context).getString(R.string.share_results);
                // owner.audioState must hold a View; the dialog helper receives it as its last
                // argument.
                View anchor = (View) this.owner.audioState;
                // The returned view is kept on owner so GarneViaRunnable can later remove the
                // dialog. Its two actions are GarneViaDefaultAction kinds 0 and 1.
                this.owner.dialogView = AlertDialogHelper.showAlertDialog(context, null, message, action, true, button, new GarneViaDefaultAction(this.owner, 0), new GarneViaDefaultAction(this.owner, 1), false, anchor);
                return Unit.INSTANCE;
            default:
                Intent intent = (Intent) argument;
                Intrinsics.checkNotNullParameter(intent, "it");
                // Kind 2, built by GarneViaDefaultAction kind 2, lands here, as does any other
                // value except 0 and 1.
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) this.owner.activity, intent, new ActionDispatcher(13, this.owner));
                return Unit.INSTANCE;
        }
    }
}
