/*
 * Handles one-argument callbacks in the live call flow for a shared DiagnoCallbackPresenter,
 * selected by an action code. Codes 0 and 3 take an Intent and launch it from the presenter's
 * activity through IntentResolver, each with a different result dispatcher. Code 2 ignores its
 * argument and asks the presenter's extra function to feed an intent to a new code-3 callback.
 * Code 1 shows an enter-value alert and stores it as the presenter's dialog view, and any other
 * code shows a test-skipped alert. Dialog actions are LiveCallAction instances bound to the same
 * presenter, so the action codes used here must stay in step with that class.
 */
package app.livecall.actions;

import app.diagno.logging.DiagnoCallbackPresenter;

import app.launch.LaunchResultDispatcher;

import app.tnc.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.ui.base.controller.IntentResolver;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;

import theme.AppTheme;

import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

public final class LiveCallCallback2 implements Function1 {

    public final int $action;

    public final DiagnoCallbackPresenter $presenter;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        DiagnoCallbackPresenter presenter = $presenter;

        switch ($action) {
            case 0:
                // A null intent throws from checkNotNullParameter before anything is launched, and
                // a non-Intent argument fails the cast.
                Intent intentVoip = (Intent) obj;
                Intrinsics.checkNotNullParameter(intentVoip, "it");
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) presenter.secondary, intentVoip,
                        new ActionDispatcher(26, presenter));
                break;
            // Each of the three strings is read from a freshly built localized context. The dialog
            // gets LiveCallAction code 3, which resumes with a follow-up intent request, and code
            // 4, which calls the stop callback.
            case 1: {
                AlertDialogHelper helper = AlertDialogHelper.INSTANCE;
                Context context = (Context) presenter.context;

                String enterValueTitle = AppTheme.localizedContext(context, LocalizationUtility.INSTANCE, context)
                        .getString(R.string.enter_value_title);

                String enterValueMsg = AppTheme.localizedContext(context, LocalizationUtility.INSTANCE, context)
                        .getString(R.string.enter_value_message);

                String shareResults = AppTheme.localizedContext(context, LocalizationUtility.INSTANCE, context)
                        .getString(R.string.share_results);

                View lastMessage = (View) presenter.lastMessage;

                View dialog = AlertDialogHelper.showAlertDialog(
                        context, null, enterValueTitle, enterValueMsg, true,
                        shareResults, new LiveCallAction(presenter, 3),
                        new LiveCallAction(presenter, 4), false, lastMessage
                );

                // Stored so that LiveCallRunnable code 1 can later remove this view and clear the
                // field.
                presenter.dialogView = dialog;
                break;
            }
            case 2:
                Function1 callback = (Function1) presenter.extra;
                callback.invoke(new LiveCallCallback2(presenter, 3));
                break;
            case 3:
                Intent intentWhatsApp = (Intent) obj;
                Intrinsics.checkNotNullParameter(intentWhatsApp, "it");
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) presenter.secondary, intentWhatsApp,
                        new LaunchResultDispatcher(1));
                break;
            default:
                View handler = (View) presenter.handler;
                Context ctx = (Context) presenter.context;

                // A new test-skipped dialog is shown and stored in handler only when handler is
                // null or detached from its window, so while a previous dialog is still attached
                // nothing happens.
                if (handler == null || !handler.isAttachedToWindow()) {
                    AlertDialogHelper helper2 = AlertDialogHelper.INSTANCE;
                    Context localizedContext = AppTheme.localizedContext(ctx, LocalizationUtility.INSTANCE, ctx);

                    String testSkippedTitle = localizedContext.getString(R.string.test_skipped_title);
                    String testSkippedMsg = AppTheme.localizedContext(ctx, LocalizationUtility.INSTANCE, ctx)
                            .getString(R.string.test_skipped_message);

                    String shareResults = AppTheme.localizedContext(ctx, LocalizationUtility.INSTANCE, ctx)
                            .getString(R.string.share_results);

                    View lastMessage = (View) presenter.lastMessage;

                    // Code 0 resumes the view model with a FunctionDispatcher, and code 1 calls
                    // the stop callback.
                    View dialog = AlertDialogHelper.showAlertDialog(
                            ctx, null, testSkippedTitle, testSkippedMsg, true,
                            shareResults, new LiveCallAction(presenter, 0),
                            new LiveCallAction(presenter, 1), false, lastMessage
                    );

                    presenter.handler = dialog;
                }

                break;
        }

        return unit;
    }

    public LiveCallCallback2(DiagnoCallbackPresenter presenter, int action) {
        $action = action;
        $presenter = presenter;
    }
}
