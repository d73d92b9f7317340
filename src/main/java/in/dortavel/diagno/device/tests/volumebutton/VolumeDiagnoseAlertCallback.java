/*
 * Receives the controller's requests to show or dismiss its alert.
 */
package in.dortavel.diagno.device.tests.volumebutton;

import androidx.annotation.Keep;

@Keep
public interface VolumeDiagnoseAlertCallback {
    void showAlertDialogForRemoveHeadphone();

    void dismissExternalAudioDialog();
}
