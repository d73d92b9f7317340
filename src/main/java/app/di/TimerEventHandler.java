package app.di;

import android.content.Context;
import android.content.res.Resources;

import in.dortavel.diagno.core.timer.CshTimerCallback;
import in.dortavel.diagno.ui.base.dialogs.AlertDialogHelper;

import multitouch.MultitouchFragment;
import multitouch.TimerCallback;
import in.dortavel.cec.app.R;

/**
 * The multitouch dialog's timer (kind 14): each tick is published on the fragment's live data,
 * and when the time is up the user may retry the calibration or end it as a failed drag.
 */
public final class TimerEventHandler implements CshTimerCallback {
    public final int kind;
    public final MultitouchFragment fragment;

    public TimerEventHandler(int kind, MultitouchFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onTimerTick(long time) {
        this.fragment.liveData.postValue((int) time);
    }

    @Override
    public void onTimerFinished() {
        showRetryDialog(this.fragment);
    }

    /**
     * Offers to retry the calibration (TimerCallback kind 1) or end it as a failed drag (kind 2).
     */
    public static void showRetryDialog(MultitouchFragment fragment) {
        Context context = fragment.getContext();
        // One retry dialog at a time; a detached fragment shows none.
        if (context == null || (fragment.dialog != null && fragment.dialog.isShowing())) {
            return;
        }
        Resources resources = fragment.localizedResources != null ? fragment.localizedResources : context.getResources();
        // multitouch_title, error_ok_button (retry) and cancel (fail).
        fragment.dialog = AlertDialogHelper.showAlertDialogAndReturn(context, resources.getString(R.string.multitouch_title), null,
                resources.getString(R.string.error_ok_button), true, resources.getString(R.string.cancel),
                new TimerCallback(fragment, 1), new TimerCallback(fragment, 2), false);
    }

    @Override
    public void onTimerStart() {
    }
}
