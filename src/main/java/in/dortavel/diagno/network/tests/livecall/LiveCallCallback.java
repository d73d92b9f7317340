/*
 * Declares the requests a live-call test can make of its host, each to be answered by showing or
 * closing a prompt: turn off Do Not Disturb, unplug headphones, raise the volume, insert a SIM or
 * leave airplane mode for a slot, and close the external audio dialog.
 */
package in.dortavel.diagno.network.tests.livecall;

import androidx.annotation.Keep;

import in.dortavel.diagno.network.tests.SimSlot;

import org.jetbrains.annotations.NotNull;

@Keep
public interface LiveCallCallback {

    void requestToDisableDND();

    void showAlertDialogForRemoveHeadphone();

    void requestToIncreaseVolume();

    void requestInsertSim(@NotNull SimSlot simSlot);

    void requestDisableAirplaneMode(@NotNull SimSlot simSlot);

    void dismissExternalAudioDialog();
}
