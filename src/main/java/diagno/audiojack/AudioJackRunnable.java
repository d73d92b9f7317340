/*
 * Wraps one of two static AudioJackViewModel lambdas as a Runnable, chosen by the id given at
 * construction. Id 0 runs onBodyDestroyed$lambda$1, and any other id runs
 * startTestRunnable$lambda$5.
 */
package diagno.audiojack;

import in.dortavel.diagno.multimedia.tests.audiojack.AudioJackViewModel;

public final class AudioJackRunnable implements Runnable {
  // Selects which view model action run() performs.
  public final int $id;
  public final AudioJackViewModel this$0;

  public AudioJackRunnable(AudioJackViewModel audioJackViewModel, int i) {
    this.$id = i;
    this.this$0 = audioJackViewModel;
  }

  @Override
  public final void run() {
    int i = this.$id;
    if (i == 0) {
      AudioJackViewModel.onBodyDestroyed$lambda$1(this.this$0);
    } else {
      AudioJackViewModel.startTestRunnable$lambda$5(this.this$0);
    }
  }
}
