/*
 * A one-argument Kotlin function whose behaviour is fixed by switchId when it is built. Each
 * branch works on shared fields of the owning presenter: it starts a diagnosis, launches an
 * intent, forwards to the EsimIntentFunction in owner.extra, or shows one of three alert dialogs.
 * Each dialog is stored back in its own owner field so it is not shown twice while attached.
 * Together with EsimStateCallback and EsimPauseRunnable this forms a chain: a pause opens a
 * dialog, a dialog button resumes or stops, and a resume can lead to an intent being requested and
 * launched. Every branch returns Unit.INSTANCE.
 */
package esim.livecall;

import app.diagno.logging.DiagnoCallbackPresenter;

import app.tnc.ActionDispatcher;

import app.binding2.ResultComparator;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import in.dortavel.diagno.network.tests.livecall.esim.EsimLiveCallViewModel;
import in.dortavel.diagno.ui.base.controller.IntentResolver;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;

import theme.AppTheme;

import kotlin.jvm.functions.Function1;
import in.dortavel.cec.app.R;

public final class EsimIntentCallback implements Function1 {
    /**
     * Values 0 to 5 have their own branches. Any other value, such as the 6 that EsimPauseRunnable
     * passes, runs the default branch.
     */
    public final int switchId;
    public final DiagnoCallbackPresenter owner;

    public EsimIntentCallback(DiagnoCallbackPresenter owner, int switchId) {
        this.switchId = switchId;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            // Callback 9 falls into EsimStateCallback's default branch, which shows the
            // action-failed dialog.
            case 0:
                ((EsimLiveCallViewModel) this.owner.viewModel).startDiagnoseStart(new EsimStateCallback(this.owner, 9));
                break;
            case 1:
                // obj must be a non-null Intent, or checkNotNullParameter throws.
                // EsimStateCallback case 6 builds this callback.
                Intent intent = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent, "it");
                // The intent is launched from owner.secondary, which is cast to a
                // FragmentActivity, and the result goes to an ActionDispatcher bound to the owner.
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) this.owner.secondary, intent, new ActionDispatcher(28, this.owner));
                break;
            case 2:
                AlertDialogHelper alertDialogHelper = AlertDialogHelper.INSTANCE;
                Context context = (Context) this.owner.context;
                LocalizationUtility localizationUtility = LocalizationUtility.INSTANCE;
                // The three strings are resolved through a localized context each time, and before
                // the attachment check, so they are looked up even when no dialog opens.
                String string = AppTheme.localizedContext(context, localizationUtility, context).getString(R.string.enter_value_title);
                String string2 = AppTheme.localizedContext(context, localizationUtility, context).getString(R.string.enter_value_message);
                String string3 = AppTheme.localizedContext(context, localizationUtility, context).getString(R.string.share_results);
                // As in cases 3 and default, this dialog is shown only when none is stored or
                // the stored one is detached. Its buttons map to state callbacks 4 (resume, then request an
                // intent) and 5 (stop).
                if (((View) this.owner.dialogView) == null || !((View) this.owner.dialogView).isAttachedToWindow()) {
                    View view = (View) this.owner.lastMessage;
                    // Storing the returned view in dialogView is what lets a later call see an
                    // attached dialog and skip showing a second one.
                    this.owner.dialogView = AlertDialogHelper.showAlertDialog(context, null, string, string2, true, string3, new EsimStateCallback(this.owner, 4), new EsimStateCallback(this.owner, 5), false, view);
                }
                break;
            case 3:
                // This dialog is tracked in owner.handler. Its buttons map to state callback 0
                // (resume) and 1 (stop). EsimPauseRunnable case 0 reaches this branch.
                if (((View) this.owner.handler) == null || !((View) this.owner.handler).isAttachedToWindow()) {
                    AlertDialogHelper alertDialogHelper2 = AlertDialogHelper.INSTANCE;
                    Context context2 = (Context) this.owner.context;
                    LocalizationUtility localizationUtility2 = LocalizationUtility.INSTANCE;
                    String string4 = AppTheme.localizedContext(context2, localizationUtility2, context2).getString(R.string.test_skipped_title);
                    String string5 = AppTheme.localizedContext(context2, localizationUtility2, context2).getString(R.string.test_skipped_message);
                    String string6 = AppTheme.localizedContext(context2, localizationUtility2, context2).getString(R.string.share_results);
                    View view2 = (View) this.owner.lastMessage;
                    this.owner.handler = AlertDialogHelper.showAlertDialog(context2, null, string4, string5, true, string6, new EsimStateCallback(this.owner, 0), new EsimStateCallback(this.owner, 1), false, view2);
                    break;
                }
                break;
            case 4:
                ((EsimIntentFunction) this.owner.extra).invoke(new EsimIntentCallback(this.owner, 5));
                break;
            case 5:
                Intent intent2 = (Intent) obj;
                Intrinsics.checkNotNullParameter(intent2, "it");
                // This is the same as case 1, but the launch result goes to ResultComparator(1)
                // rather than to a dispatcher bound to the owner.
                IntentResolver.INSTANCE.launchIntent((FragmentActivity) this.owner.secondary, intent2, new ResultComparator(1));
                break;
            default:
                // This dialog is tracked in owner.settingsRef. Its buttons map to state callbacks
                // 2 (resume) and 3 (stop).
                if (((View) this.owner.settingsRef) == null || !((View) this.owner.settingsRef).isAttachedToWindow()) {
                    AlertDialogHelper alertDialogHelper3 = AlertDialogHelper.INSTANCE;
                    Context context3 = (Context) this.owner.context;
                    LocalizationUtility localizationUtility3 = LocalizationUtility.INSTANCE;
                    String string7 = AppTheme.localizedContext(context3, localizationUtility3, context3).getString(R.string.esim_title);
                    String string8 = AppTheme.localizedContext(context3, localizationUtility3, context3).getString(R.string.esim_message);
                    String string9 = AppTheme.localizedContext(context3, localizationUtility3, context3).getString(R.string.share_results);
                    View view3 = (View) this.owner.lastMessage;
                    this.owner.settingsRef = AlertDialogHelper.showAlertDialog(context3, null, string7, string8, true, string9, new EsimStateCallback(this.owner, 2), new EsimStateCallback(this.owner, 3), false, view3);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
