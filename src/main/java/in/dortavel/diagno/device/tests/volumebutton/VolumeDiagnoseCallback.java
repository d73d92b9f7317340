/*
 * Adds per-button press reports to DiagnoseCallback; the controller sends true on each button's
 * first press.
 */
package in.dortavel.diagno.device.tests.volumebutton;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.listners.DiagnoseCallback;

@Keep
public interface VolumeDiagnoseCallback extends DiagnoseCallback {

    void onVolumeUpClick(boolean isClicked);
    void onVolumeDownClick(boolean isClicked);
}
