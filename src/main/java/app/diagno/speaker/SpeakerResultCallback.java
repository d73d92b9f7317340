/*
 * Single-argument callback of the speaker presenter whose action is chosen by variant: variants 0
 * and 2 take a Boolean and move the dialog flow on, the others launch a received Intent from the
 * presenter's activity with a result handler. Variants chain with SpeakerActionCallback and
 * onDialogDismiss, for example pause with variant 2, dialog, resume with variant 0,
 * onDialogDismiss with variant 1, then an Intent launch.
 */
package app.diagno.speaker;

import app.binding2.ResultComparator;
import app.diagno.localization.LocalizedResources;
import app.tnc.ActionDispatcher;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.ui.base.controller.IntentResolver;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

public final class SpeakerResultCallback implements Function1 {
    public final int variant;
    public final SpeakerTestPresenter presenter;


    @Override
    public final Object invoke(Object o) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        final SpeakerTestPresenter speakerTestPresenter = this.presenter;
        switch (i) {
            case 0:
                // Only the cast runs, so a non-Boolean argument throws ClassCastException; the
                // value itself is not read.
                o = (Boolean) o;
                (speakerTestPresenter).onDialogDismiss.invoke(new SpeakerResultCallback(speakerTestPresenter, 1));
                break;
            // Variant 1 launches the Intent from the activity and routes its result to
            // ResultComparator 1.
            case 1:
                final Intent intent = (Intent) o;
                Intrinsics.checkNotNullParameter((Object) intent, "it");
                final IntentResolver intentResolver = IntentResolver.INSTANCE;
                final FragmentActivity context = (speakerTestPresenter).activity;
                final ResultComparator IntentResolver = new ResultComparator(1);
                intentResolver.launchIntent(context, intent, IntentResolver);
                break;
            // Variant 2 builds a dialog from three localized strings and two SpeakerActionCallback
            // buttons, variant 0 resuming and variant 1 calling onRetry, and stores its view in
            // alertDialogView so dismissExternalAudioDialog can close it later.
            case 2:
                o = (Boolean) o;
                final AlertDialogHelper alertDialogHelper2 = AlertDialogHelper.INSTANCE;
                    final Context appContext;
                    appContext = (speakerTestPresenter).appContext;
                    String[] string= new String[3];
                    final LocalizationUtility localizationUtility=LocalizationUtility.INSTANCE;
                    // Each string fetches the localized resources again for the app context.
                    string[0] = LocalizedResources.getLocalizedResources(appContext, localizationUtility, appContext).getString(R.string.enter_value_title);
                    string[1] = LocalizedResources.getLocalizedResources(appContext, localizationUtility, appContext).getString(R.string.enter_value_message);
                    string[2] = LocalizedResources.getLocalizedResources(appContext, localizationUtility, appContext).getString(R.string.share_results);
                    (speakerTestPresenter).alertDialogView = AlertDialogHelper.showAlertDialog(appContext, null, string[0], string[1], true, string[2], new SpeakerActionCallback(speakerTestPresenter, 0), new SpeakerActionCallback(speakerTestPresenter, 1), false, (speakerTestPresenter).rootView);

                break;
            // Any other variant, reached as 3 from requestToDisableDND's confirm button, launches
            // the Intent with ActionDispatcher 20 bound to the presenter as the result handler.
            default:
                final Intent intent2 = (Intent) o;
                Intrinsics.checkNotNullParameter((Object) intent2, "it");
                final IntentResolver intentResolver2 = in.dortavel.diagno.ui.base.controller.IntentResolver.INSTANCE;
                final FragmentActivity context2 = (speakerTestPresenter).activity;
                final ActionDispatcher IntentResolver2 = new ActionDispatcher(20, speakerTestPresenter);
                intentResolver2.launchIntent(context2, intent2, IntentResolver2);
                break;
        }
        return unit;
    }

    public SpeakerResultCallback(final SpeakerTestPresenter presenter, final int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }
}
