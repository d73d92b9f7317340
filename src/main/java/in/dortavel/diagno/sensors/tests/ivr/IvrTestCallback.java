/*
 * Receives IVR test start and stop events, plus requests to insert a SIM or disable airplane mode
 * or Wi-Fi.
 */
package in.dortavel.diagno.sensors.tests.ivr;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface IvrTestCallback {

    void onStop();
    void onTestStart();
    void requestInsertSim(@NotNull SimSlot simSlot);
    void requestDisableAirplaneMode(@NotNull SimSlot simSlot);
    void requestDisableWifi();
}
