package pausecallbacks;

import android.content.Context;
import android.view.View;

import app.diagno.logging.DiagnoCallbackPresenter;
import app.livecall.actions.LiveCallAction;

import in.dortavel.diagno.R;
import in.dortavel.diagno.network.tests.SimSlot;
import in.dortavel.diagno.sensors.ui.tests.ivr.IvrStartAction;
import in.dortavel.diagno.sensors.ui.tests.ivr.IvrUiController;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;
import in.dortavel.localization.core.LocalizationUtility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import simcontrol.SimController;

/**
 * The prompt a SIM test shows once it has paused for the user (dispatch.DispatchRunnable kinds 16,
 * 17, 23 and 24 pause with it): 4 asks the live-call test to have a SIM inserted (retry resumes,
 * skip stops), 5 shows the live-call test's message (the button resumes), 7 asks the IVR test to
 * have a SIM inserted (retry starts it again, skip skips it), 8 hands the SIM row's controller its
 * insert-SIM request. A prompt still on screen is not shown twice.
 */
public final class ResumeAction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ResumeAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object ignored) {
        switch (this.kind) {
            case 4: {
                DiagnoCallbackPresenter presenter = (DiagnoCallbackPresenter) this.target;
                if (isShowing(presenter.dialogView)) {
                    break;
                }
                Context context = (Context) presenter.context;
                presenter.dialogView = AlertDialogHelper.showAlertDialog(context, null, string(context, R.string.sim_insert_message), string(context, R.string.sim_retry), true, string(context, R.string.sim_skip), new LiveCallAction(presenter, 0), new LiveCallAction(presenter, 1), false, (View) presenter.lastMessage);
                break;
            }
            case 5: {
                DiagnoCallbackPresenter presenter = (DiagnoCallbackPresenter) this.target;
                if (isShowing(presenter.dialogView)) {
                    break;
                }
                Context context = (Context) presenter.context;
                presenter.dialogView = AlertDialogHelper.showAlertDialog(context, null, (String) this.argument, string(context, R.string.share_results), false, null, new LiveCallAction(presenter, 0), new LiveCallAction(presenter, 0), false, (View) presenter.lastMessage);
                break;
            }
            case 7: {
                IvrUiController controller = (IvrUiController) this.target;
                if (isShowing(controller.secondAlertDialogView)) {
                    break;
                }
                Context context = controller.application;
                controller.secondAlertDialogView = AlertDialogHelper.showAlertDialog(context, null, string(context, R.string.sim_insert_message), string(context, R.string.sim_retry), true, string(context, R.string.sim_skip), new IvrStartAction(controller, 2), new IvrStartAction(controller, 3), false, controller.anchorView);
                break;
            }
            default:
                ((SimController) this.target).requestInsertSim((SimSlot) this.argument);
                break;
        }
        return Unit.INSTANCE;
    }

    private static boolean isShowing(Object dialogView) {
        return dialogView instanceof View && ((View) dialogView).isAttachedToWindow();
    }

    private static String string(Context context, int id) {
        return LocalizationUtility.INSTANCE.getLocalizedResources(context, context.getResources()).getString(id);
    }
}
