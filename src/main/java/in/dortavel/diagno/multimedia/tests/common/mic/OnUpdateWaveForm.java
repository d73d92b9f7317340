/*
 * Receives microphone level percentages for a wave display, plus a stop signal.
 */
package in.dortavel.diagno.multimedia.tests.common.mic;

import androidx.annotation.Keep;

@Keep
public interface OnUpdateWaveForm {

  void onUpdateWaveForm(int mLevelInPercentage);

  void onStopUpdateWaveForm();

}
