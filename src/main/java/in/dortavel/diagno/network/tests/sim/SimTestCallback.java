/*
 * Two requests the SIM tests send through the callback given to initController: turn off airplane
 * mode, or insert a SIM, each for a given slot.
 */
package in.dortavel.diagno.network.tests.sim;

import androidx.annotation.Keep;

import in.dortavel.diagno.network.tests.SimSlot;

import org.jetbrains.annotations.NotNull;

@Keep
public interface SimTestCallback {

    void requestDisableAirplaneMode(@NotNull SimSlot simSlot);

    void requestInsertSim(@NotNull SimSlot simSlot);
}
