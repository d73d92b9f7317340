package app.listeners;

import android.app.Dialog;

import in.dortavel.diagno.capture.tests.CaptureHelpViewModel;
import in.dortavel.diagno.ui.base.swipebtn.OnActiveListener;

/**
 * The swipe button of the capture help popup (DiagnoActionHandler, kind 11): swiping it through
 * closes the popup and completes the help step. The row holder is kept for the kind's other users.
 */
public final class Disposable implements OnActiveListener {
    public final Object holder;
    public final CaptureHelpViewModel item;
    public final int kind;
    public final Dialog dialog;

    public Disposable(Object holder, CaptureHelpViewModel item, int kind, Dialog dialog) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onActive() {
        this.dialog.dismiss();
        this.item.onComplete();
    }
}
