package ringer;

import android.content.Context;

import app.systemevents.SystemEventReceiver;

import in.dortavel.diagno.device.tests.telnorex.TelnoRexViewModel;

/**
 * The silent-button test's hold on the ringer: the receiver of RINGER_MODE_CHANGED that the view
 * model registers on its context, and whether it is registered.
 */
public final class SilentButtonController extends RingerStateHolder {
    public final Context context;
    public SystemEventReceiver receiver;
    public boolean isRegistered;

    public SilentButtonController(Context context, TelnoRexViewModel viewModel) {
        super(viewModel);
        this.context = context;
    }
}
