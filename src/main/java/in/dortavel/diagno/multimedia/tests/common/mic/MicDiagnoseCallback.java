package in.dortavel.diagno.multimedia.tests.common.mic;

import androidx.annotation.Keep;

/**
 * Callbacks for the mic testing use-case.
 * App client implements this interface to provide the behaviors for mic testing
 */
@Keep
public interface MicDiagnoseCallback {

  /**
   * Callback called when the diagnosis starts
   */
  void startDiagnose();

  /**
   * Callback to show alert dialog for removing headphone
   */
  void showAlertDialogForRemoveHeadphone();

  /**
   * Callback to show alert dialog for plug in headphone
   *
   * @param isBackMic  back mic test
   * @param isMultiMic multi mic flag
   */
  void showAlertDialogForPlugInHeadphone(boolean isBackMic, boolean isMultiMic);

  /**
   * Callback when the mic accuracy threshold is matched
   *
   * @param miscAccuracy mic accuracy
   */
  void onMatchMicAccuracyThreshold(int miscAccuracy);

  /**
   * Callback to dismiss external audio dialog
   */
  void dismissExternalAudioDialog();
}
