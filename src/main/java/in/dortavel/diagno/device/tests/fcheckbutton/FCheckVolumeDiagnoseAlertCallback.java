/*
 * Alerts a volume-button controller raises about external audio: showing or dismissing a
 * remove-headphone dialog.
 */
package in.dortavel.diagno.device.tests.fcheckbutton;

import androidx.annotation.Keep;

@Keep
public interface FCheckVolumeDiagnoseAlertCallback {
    void dismissExternalAudioDialog();
    void showAlertDialogForRemoveHeadphone();
}
