/*
 * Declares five host actions a test can request, and @Keep stops shrinking from removing or
 * renaming them.
 */
package in.dortavel.diagno.multimedia.tests.prinolia;

import androidx.annotation.Keep;

@Keep
public interface PrinoLiaCallback {
    void dismissExternalAudioDialog();

    void finishCallback();

    void requestToDisableDND();

    void requestToIncreaseVolume();

    void showAlertDialogForRemoveHeadphone();
}
