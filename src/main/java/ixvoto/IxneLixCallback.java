/*
 * One-argument callbacks on a MultimediaTestController that link the steps of a test flow, chosen
 * by kind. Kinds 1 and 2 receive an Intent and launch it from the controller's activity through
 * IntentResolver, each with a different handler. Kind 0 receives a Boolean and asks the listener
 * for the next intent, passing a kind-1 callback. Any other kind, which IxneLixRunnable uses as 3,
 * shows a localized alert dialog whose buttons lead back into IxneLixAction.
 */
package ixvoto;

import app.binding2.ResultComparator;
import app.tnc.ActionDispatcher;

import kotlin.Unit;

import app.diagnostic.multimedia.MultimediaTestController;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.ui.base.controller.IntentResolver;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;

import helpers.ActionHandler;

import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

public final class IxneLixCallback implements Function1 {
    public final int kind;
    public final MultimediaTestController target;
    
    public IxneLixCallback(final MultimediaTestController target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            // Kind 2 passes ActionDispatcher(14, target) to launchIntent, so the handler keeps a
            // reference to the controller.
            case 2: {
                final Intent it2 = (Intent)it;
                Intrinsics.checkNotNullParameter(it2, "it");
                final IntentResolver intentResolver = IntentResolver.INSTANCE;
                final FragmentActivity activity = (FragmentActivity)this.target.activity;
                ActionDispatcher dispatcher = new ActionDispatcher(14, this.target);
                intentResolver.launchIntent(activity, it2, dispatcher);
                return Unit.INSTANCE;
            }
            // Kind 1 differs from kind 2 only in its handler, ResultComparator(1), which is given
            // no reference to target.
            case 1: {
                final Intent it3 = (Intent)it;
                Intrinsics.checkNotNullParameter(it3, "it");
                final IntentResolver intentResolver2 = IntentResolver.INSTANCE;
                final FragmentActivity activity2 = (FragmentActivity)this.target.activity;
                ResultComparator comparator = new ResultComparator(1);
                intentResolver2.launchIntent(activity2, it3, comparator);
                return Unit.INSTANCE;
            }
            case 0: {
                // The Boolean is cast, so a non-Boolean argument throws ClassCastException, but
                // its value is never read.
                final Boolean b = (Boolean)it;
                final MultimediaTestController target = this.target;
                ((IntentLauncher)target.listener).invoke(new IxneLixCallback(target, 1));
                return Unit.INSTANCE;
            }
            // Reached for kind 3 and any other kind not listed above.
            default: {
                final Boolean b2 = (Boolean)it;
                final AlertDialogHelper instance = AlertDialogHelper.INSTANCE;
                final Context context = (Context)this.target.context;
                final LocalizationUtility instance2 = LocalizationUtility.INSTANCE;
                // Each string fetches the localized context again; the three strings become the
                // dialog title, the message and the share_results button label.
                final String string = ActionHandler.localizedContext(context, instance2, context).getString(R.string.enter_value_title);
                final String string2 = ActionHandler.localizedContext(context, instance2, context).getString(R.string.enter_value_message);
                final String string3 = ActionHandler.localizedContext(context, instance2, context).getString(R.string.share_results);
                final MultimediaTestController target2 = this.target;
                // The dialog view is kept on target so that IxneLixRunnable kind 0 can remove
                // it later. The actions passed are IxneLixAction kind 1, which resumes, and
                // kind 2, which invokes helper.
                target2.dialogView = AlertDialogHelper.showAlertDialog(context, null, string, string2, true, string3, new IxneLixAction(target2, 1), new IxneLixAction(this.target, 2), false, (View)this.target.audioState);
                return Unit.INSTANCE;
            }
        }
    }
}
