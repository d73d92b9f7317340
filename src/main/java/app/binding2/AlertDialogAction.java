/*
 * Wraps one of five Kotlin one-argument callbacks in a single Function1 class, picking the body by
 * the int kind given at construction. Six captured objects sit in untyped fields and are cast back
 * in invoke, and the field names do not fix their meaning because each branch reads them in its
 * own order. Kind 0 forwards captured identifiers to the fragment's quote notification and kind 1
 * forwards to the license token fetch. The remaining kinds show an alert dialog through
 * AlertDialogHelper and store the returned view on the owner object. The captured objects must
 * have the types the chosen kind casts to, or invoke throws ClassCastException.
 */
package app.binding2;

import android.content.Context;
import android.view.View;

import actions.ActionRunner;
import callback.Callback2;
import controller.BoxQrController;
import app.diagno.coroutines.DelegatingAction;
import devicereport.DeviceReportRunnable;
import dialogs.AlertClickHandler;
import esim.lambdas.ViewModelActionRunner;
import license.ClientConfig;
import license.LicensedService;
import app.diagno.logging.DiagnoCallbackPresenter;
import app.status.FCheckVolumeDiagnoseDelegate;
import app.status.StatusCallback;

import in.dortavel.diagno.core.callback.ExchangeSetup;
import in.dortavel.diagno.integration.DiagnoIntegrationFragment;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.solralio.api.kotlin.exception.APIException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlertDialogAction implements Function1 {
    public final Object arg;
    public final Object extra;
    public final Object message;
    // Selects which of the bundled callbacks this instance runs.
    public final int kind;
    public final Object setup;
    public final Object target;
    public final Object title;

    /**
     * Kind-0 constructor: exchangeSetup goes to setup, serialNumber to title, imeiNumber to
     * message and batchName to extra, matching the casts in case 0.
     */
    public AlertDialogAction(DiagnoIntegrationFragment fragment, String pidNumber, ExchangeSetup exchangeSetup, String serialNumber, String imeiNumber, String batchName) {
        this.kind = 0;
        this.target = fragment;
        this.arg = pidNumber;
        this.setup = exchangeSetup;
        this.title = serialNumber;
        this.message = imeiNumber;
        this.extra = batchName;
    }

    /**
     * Generic constructor for the other kinds: obj3 lands in title and obj6 in setup. Callers must
     * pass arguments in the order the target branch reads them; for example, case 2 takes the
     * dialog title from arg and the message from title.
     */
    public AlertDialogAction(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
        this.title = obj3;
        this.message = obj4;
        this.extra = obj5;
        this.setup = obj6;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Object obj2 = this.target;
                Object obj3 = this.arg;
                Object obj4 = this.title;
                Object obj5 = this.message;
                Object obj6 = this.extra;
                Object obj7 = this.setup;
                DiagnoIntegrationFragment this$02 = (DiagnoIntegrationFragment) obj2;
                String pidNumber = (String) obj3;
                ExchangeSetup exchangeSetup = (ExchangeSetup) obj7;
                String serialNumber = (String) obj4;
                String imeiNumber = (String) obj5;
                String batchName = (String) obj6;
                ((Boolean) obj).booleanValue();
                DiagnoIntegrationFragment.Companion companion = DiagnoIntegrationFragment.Companion;
                // The Boolean argument is only unboxed, so a null argument would throw; the quote
                // id is always notified with false as the last argument.
                this$02.notifyQuoteId(pidNumber, exchangeSetup, serialNumber, imeiNumber, batchName, false);
                return Unit.INSTANCE;
            case 1:
                // The invoke argument, cast to String, becomes the last parameter; all six
                // captured objects must have exactly the types cast here.
                LicensedService.fetchLicenseToken((ClientConfig) this.target, (LicensedService) this.arg, (Callback2) this.title, (Function1) this.message, (Context) this.extra, (APIException) this.setup, (String) obj);
                return Unit.INSTANCE;
            case 2:
                DiagnoCallbackPresenter this$03 = (DiagnoCallbackPresenter) this.target;
                String title = (String) this.arg;
                String message = (String) this.title;
                String messageText = (String) this.message;
                Function0 onCancel = (Function0) this.extra;
                Function0 onConfirm = (Function0) this.setup;
                // A dialog is created only when there is no previous view or it is no longer
                // attached to a window, so repeated invokes while it is showing do not stack
                // dialogs.
                View view = (View) this$03.dialogView;
                if (view == null || !view.isAttachedToWindow()) {
                    AlertDialogHelper alertDialogHelper = AlertDialogHelper.INSTANCE;
                    this$03.dialogView = AlertDialogHelper.showAlertDialog((Context) this$03.context, null, title, message, true, messageText, new DeviceReportRunnable(onCancel, 13), new DeviceReportRunnable(onConfirm, 14), false, (View) this$03.settingsRef);
                }
                return Unit.INSTANCE;
            case 3:
                BoxQrController this$04 = (BoxQrController) this.target;
                String title2 = (String) this.arg;
                String message2 = (String) this.title;
                String messageText2 = (String) this.message;
                ViewModelActionRunner onCancel2 = (ViewModelActionRunner) this.extra;
                ActionRunner onConfirm2 = (ActionRunner) this.setup;
                AlertDialogHelper alertDialogHelper2 = AlertDialogHelper.INSTANCE;
                // Unlike cases 2, 4 and the default, this case shows a new dialog on every invoke
                // without checking the previous one; it stores the result in alertDialog and
                // passes dialogView as the custom view.
                this$04.alertDialog = AlertDialogHelper.showAlertDialog((Context) this$04.context, null, title2, message2, true, messageText2, new ActionRunner(21, onCancel2), new ActionRunner(22, onConfirm2), false, (View) this$04.dialogView);
                return Unit.INSTANCE;
            case 4:
                FCheckVolumeDiagnoseDelegate this$05 = (FCheckVolumeDiagnoseDelegate) this.target;
                String title3 = (String) this.arg;
                String message3 = (String) this.title;
                String messageText3 = (String) this.message;
                StatusCallback onConfirm3 = (StatusCallback) this.extra;
                StatusCallback onCancel3 = (StatusCallback) this.setup;
                View view2 = this$05.externalAudioDialog;
                if (view2 == null || !view2.isAttachedToWindow()) {
                    AlertDialogHelper alertDialogHelper3 = AlertDialogHelper.INSTANCE;
                    // The first button handler here wraps onConfirm3 and the second wraps
                    // onCancel3, whereas case 2 passes onCancel first and onConfirm second.
                    this$05.externalAudioDialog = AlertDialogHelper.showAlertDialog(this$05.application, null, title3, message3, true, messageText3, new ActionRunner(27, onConfirm3), new ActionRunner(28, onCancel3), false, this$05.dialogView);
                }
                return Unit.INSTANCE;
            default:
                // Default covers every kind other than 0 to 4. It writes the new dialog into
                // dialogView and passes alertDialog as the custom view, which is the reverse of
                // how case 3 uses those two fields.
                BoxQrController this$06 = (BoxQrController) this.target;
                String title4 = (String) this.arg;
                String message4 = (String) this.title;
                String messageText4 = (String) this.message;
                DelegatingAction onConfirm4 = (DelegatingAction) this.extra;
                DelegatingAction onCancel4 = (DelegatingAction) this.setup;
                View view3 = (View) this$06.dialogView;
                if (view3 == null || !view3.isAttachedToWindow()) {
                    AlertDialogHelper alertDialogHelper4 = AlertDialogHelper.INSTANCE;
                    this$06.dialogView = AlertDialogHelper.showAlertDialog((Context) this$06.context, null, title4, message4, true, messageText4, new AlertClickHandler(9, onConfirm4), new AlertClickHandler(10, onCancel4), false, (View) this$06.alertDialog);
                }
                return Unit.INSTANCE;
        }
    }
}
