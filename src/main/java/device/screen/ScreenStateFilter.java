/*
 * Builds an intent filter that matches both screen-on and screen-off broadcasts, next to two
 * public slots for a power-button controller and a receiver that the constructor leaves null.
 */
package device.screen;

import app.systemevents.SystemEventReceiver;

import android.content.IntentFilter;

import in.dortavel.diagno.device.tests.screenlock.PowerButtonController;

public final class ScreenStateFilter {
    public final IntentFilter screenIntentFilter;
    public PowerButtonController powerButtonController;
    public SystemEventReceiver screenListener;

    public ScreenStateFilter() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        this.screenIntentFilter = intentFilter;
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
    }
}
