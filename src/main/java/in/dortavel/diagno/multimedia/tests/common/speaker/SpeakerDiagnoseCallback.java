/*
 * Declares the dialogs and requests the speaker test asks its UI for: headphone and earphone
 * prompts, volume, Do Not Disturb and ending speech.
 */
package in.dortavel.diagno.multimedia.tests.common.speaker;

import androidx.annotation.Keep;

@Keep
public interface SpeakerDiagnoseCallback {

    void showAlertDialogForRemoveHeadphone();

    void showAlertDialogToConnectEarphone(boolean isLeftEar, boolean disconnected);

    void finishSpeech();

    void dismissExternalAudioDialog();

    void requestToIncreaseVolume();

    void requestToDisableDND();
}
