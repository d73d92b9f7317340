/*
 * Declares the same five host actions as PrinoLiaCallback as a separate type in its own package,
 * also kept by @Keep.
 */
package in.dortavel.diagno.multimedia.tests.speakermicdata;

import androidx.annotation.Keep;

@Keep
public interface PrinoLiaDataCallback {
    void dismissExternalAudioDialog();

    void finishCallback();

    void requestToDisableDND();

    void requestToIncreaseVolume();

    void showAlertDialogForRemoveHeadphone();
}
