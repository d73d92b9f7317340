/*
 * Builds a Kotlin Function1 that raises a two-button alert through AlertDialogHelper on one of
 * three host types, chosen by caseIndex. The constructor fixes the host, the four texts, the two
 * Function0 actions and the case. invoke ignores its argument and reads the host's current dialog
 * view. Only when that view is null or detached does it wrap the actions in DialogButtonCallback
 * objects and write the view returned by showAlertDialog back onto the host. That stored view
 * keeps repeated invokes from stacking dialogs: a later invoke shows a new one only after the
 * host's view is cleared or detached.
 */
package diagno.tests.dispatch;

import callbacks.DialogButtonCallback;

import app.diagno.logging.DiagnoCallbackPresenter;

import app.diagnostic.multimedia.MultimediaTestController;

import app.diagno.speaker.SpeakerTestPresenter;

import android.content.Context;
import android.view.View;

import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shows an alert dialog on the given host unless one is already attached
public final class AlertDialogAction implements Function1 {
    /**
     * Selects both the host type cast in invoke and the pair of integer ids given to the two
     * DialogButtonCallback objects; 0 to 9 each have their own branch, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int caseIndex;

    /**
     * Must be a SpeakerTestPresenter for case 6, a DiagnoCallbackPresenter for case 9 and the default, and a
     * MultimediaTestController otherwise. A mismatch throws ClassCastException in invoke.
     */
    public final Object dialogState;

    /**
     * This string and the next three reach showAlertDialog unchanged in every branch, in the order
     * title, message, positive label, negative label; none of them is checked for null here.
     */
    public final String title;

    public final String message;

    public final String positiveLabel;

    public final String negativeLabel;

    /**
     * Wrapped by the positive DialogButtonCallback; invoke never runs it, it only hands it to the
     * dialog.
     */
    public final Function0 onPositive;

    /**
     * Counterpart of onPositive, wrapped together with the second id of each branch's pair.
     */
    public final Function0 onNegative;

    /**
     * Stores the arguments only; nothing is shown and no cast happens until invoke.
     */
    public AlertDialogAction(Object dialogState, String title, String message, String positiveLabel, String negativeLabel, Function0 onPositive, Function0 onNegative, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialogState = dialogState;
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
        this.onPositive = onPositive;
        this.onNegative = onNegative;
    }

    /**
     * Always returns Unit.INSTANCE. Each branch reads the host's dialog field once, and the dialog
     * call and the write-back both sit inside the guard, so a view that is still attached leaves
     * the host untouched.
     */
    @Override
    public final Object invoke(Object p1) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Function0 onNegative = this.onNegative;
        Function0 onPositive = this.onPositive;
        Object dialogState = this.dialogState;
        // Cases 0 to 5, 7 and 8 run identical code on a MultimediaTestController and differ only
        // in the id pair, which runs from 1 and 2 in case 0 up to 19 and 20 in case 8.
        switch (caseIndex) {
            case 0: {
                MultimediaTestController host = (MultimediaTestController) dialogState;
                View dialogView = (View) host.dialogView;
                // Example: with host.dialogView null, or set but detached after the dialog was
                // removed, the branch shows a new dialog; with an attached view it goes straight
                // to returning Unit.
                if (dialogView == null || !dialogView.isAttachedToWindow()) {
                    Context context = (Context) host.context;
                    // audioState is cast to View and passed as the helper's last argument, the
                    // same slot IntentLaunchAction fills from the same field.
                    View rootView = (View) host.audioState;
                    // Each button gets its own callback object pairing the action with a
                    // branch-specific id, here 1 for the positive and 2 for the negative.
                    DialogButtonCallback positive = new DialogButtonCallback(onPositive, 1);
                    DialogButtonCallback negative = new DialogButtonCallback(onNegative, 2);
                    // The two boolean arguments are fixed as true and false in every branch; the
                    // returned view replaces host.dialogView so the guard above sees it on the
                    // next invoke.
                    host.dialogView = AlertDialogHelper.showAlertDialog(context, title, message, positiveLabel, true, negativeLabel, positive, negative, false, rootView);
                }
                return unit;
            }
            // Same flow as case 0; only the ids differ, here 3 and 4.
            case 1: {
                MultimediaTestController host = (MultimediaTestController) dialogState;
                View dialogView = (View) host.dialogView;
                if (dialogView == null || !dialogView.isAttachedToWindow()) {
                    Context context = (Context) host.context;
                    View rootView = (View) host.audioState;
                    DialogButtonCallback positive = new DialogButtonCallback(onPositive, 3);
                    DialogButtonCallback negative = new DialogButtonCallback(onNegative, 4);
                    host.dialogView = AlertDialogHelper.showAlertDialog(context, title, message, positiveLabel, true, negativeLabel, positive, negative, false, rootView);
                }
                return unit;
            }
            // Same flow as case 0, with ids 5 and 6.
            case 2: {
                MultimediaTestController host = (MultimediaTestController) dialogState;
                View dialogView = (View) host.dialogView;
                if (dialogView == null || !dialogView.isAttachedToWindow()) {
                    Context context = (Context) host.context;
                    View rootView = (View) host.audioState;
                    DialogButtonCallback positive = new DialogButtonCallback(onPositive, 5);
                    DialogButtonCallback negative = new DialogButtonCallback(onNegative, 6);
                    host.dialogView = AlertDialogHelper.showAlertDialog(context, title, message, positiveLabel, true, negativeLabel, positive, negative, false, rootView);
                }
                return unit;
            }
            // Same flow as case 0, with ids 7 and 8.
            case 3: {
                MultimediaTestController host = (MultimediaTestController) dialogState;
                View dialogView = (View) host.dialogView;
                if (dialogView == null || !dialogView.isAttachedToWindow()) {
                    Context context = (Context) host.context;
                    View rootView = (View) host.audioState;
                    DialogButtonCallback positive = new DialogButtonCallback(onPositive, 7);
                    DialogButtonCallback negative = new DialogButtonCallback(onNegative, 8);
                    host.dialogView = AlertDialogHelper.showAlertDialog(context, title, message, positiveLabel, true, negativeLabel, positive, negative, false, rootView);
                }
                return unit;
            }
            // Same flow as case 0, with ids 9 and 10.
            case 4: {
                MultimediaTestController host = (MultimediaTestController) dialogState;
                View dialogView = (View) host.dialogView;
                if (dialogView == null || !dialogView.isAttachedToWindow()) {
                    Context context = (Context) host.context;
                    View rootView = (View) host.audioState;
                    DialogButtonCallback positive = new DialogButtonCallback(onPositive, 9);
                    DialogButtonCallback negative = new DialogButtonCallback(onNegative, 10);
                    host.dialogView = AlertDialogHelper.showAlertDialog(context, title, message, positiveLabel, true, negativeLabel, positive, negative, false, rootView);
                }
                return unit;
            }
            // Same flow as case 0, with ids 11 and 12.
            case 5: {
                MultimediaTestController host = (MultimediaTestController) dialogState;
                View dialogView = (View) host.dialogView;
                if (dialogView == null || !dialogView.isAttachedToWindow()) {
                    Context context = (Context) host.context;
                    View rootView = (View) host.audioState;
                    DialogButtonCallback positive = new DialogButtonCallback(onPositive, 11);
                    DialogButtonCallback negative = new DialogButtonCallback(onNegative, 12);
                    host.dialogView = AlertDialogHelper.showAlertDialog(context, title, message, positiveLabel, true, negativeLabel, positive, negative, false, rootView);
                }
                return unit;
            }
            case 6: {
                // This is the only case on SpeakerTestPresenter, whose fields are alertDialogView and
                // appContext rather than dialogView and context.
                SpeakerTestPresenter host = (SpeakerTestPresenter) dialogState;
                View alertDialogView = host.alertDialogView;
                if (alertDialogView == null || !alertDialogView.isAttachedToWindow()) {
                    Context appContext = host.appContext;
                    View rootView = host.rootView;
                    // Ids 15 and 16; rootView here is read from a field of that name instead of
                    // audioState cast to View.
                    DialogButtonCallback positive = new DialogButtonCallback(onPositive, 15);
                    DialogButtonCallback negative = new DialogButtonCallback(onNegative, 16);
                    host.alertDialogView = AlertDialogHelper.showAlertDialog(appContext, title, message, positiveLabel, true, negativeLabel, positive, negative, false, rootView);
                }
                return unit;
            }
            // Same flow as case 0, with ids 17 and 18.
            case 7: {
                MultimediaTestController host = (MultimediaTestController) dialogState;
                View dialogView = (View) host.dialogView;
                if (dialogView == null || !dialogView.isAttachedToWindow()) {
                    Context context = (Context) host.context;
                    View rootView = (View) host.audioState;
                    DialogButtonCallback positive = new DialogButtonCallback(onPositive, 17);
                    DialogButtonCallback negative = new DialogButtonCallback(onNegative, 18);
                    host.dialogView = AlertDialogHelper.showAlertDialog(context, title, message, positiveLabel, true, negativeLabel, positive, negative, false, rootView);
                }
                return unit;
            }
            // Same flow as case 0, with ids 19 and 20.
            case 8: {
                MultimediaTestController host = (MultimediaTestController) dialogState;
                View dialogView = (View) host.dialogView;
                if (dialogView == null || !dialogView.isAttachedToWindow()) {
                    Context context = (Context) host.context;
                    View rootView = (View) host.audioState;
                    DialogButtonCallback positive = new DialogButtonCallback(onPositive, 19);
                    DialogButtonCallback negative = new DialogButtonCallback(onNegative, 20);
                    host.dialogView = AlertDialogHelper.showAlertDialog(context, title, message, positiveLabel, true, negativeLabel, positive, negative, false, rootView);
                }
                return unit;
            }
            case 9: {
                // Case 9 and the default share DiagnoCallbackPresenter and differ only in their id pairs.
                DiagnoCallbackPresenter host = (DiagnoCallbackPresenter) dialogState;
                // DiagnoCallbackPresenter exposes dialogView, context and audioState under the
                // same names as MultimediaTestController, so this body matches case 0 apart from
                // the host type.
                View dialogView = (View) host.dialogView;
                if (dialogView == null || !dialogView.isAttachedToWindow()) {
                    Context context = (Context) host.context;
                    View rootView = (View) host.audioState;
                    DialogButtonCallback positive = new DialogButtonCallback(onPositive, 23);
                    DialogButtonCallback negative = new DialogButtonCallback(onNegative, 24);
                    host.dialogView = AlertDialogHelper.showAlertDialog(context, title, message, positiveLabel, true, negativeLabel, positive, negative, false, rootView);
                }
                return unit;
            }
            // Reached for every caseIndex outside 0 to 9.
            default: {
                DiagnoCallbackPresenter host = (DiagnoCallbackPresenter) dialogState;
                View dialogView = (View) host.dialogView;
                if (dialogView == null || !dialogView.isAttachedToWindow()) {
                    Context context = (Context) host.context;
                    View rootView = (View) host.audioState;
                    DialogButtonCallback positive = new DialogButtonCallback(onPositive, 25);
                    DialogButtonCallback negative = new DialogButtonCallback(onNegative, 26);
                    host.dialogView = AlertDialogHelper.showAlertDialog(context, title, message, positiveLabel, true, negativeLabel, positive, negative, false, rootView);
                }
                return unit;
            }
        }
    }
}
