package diagno.audiojack;

import kotlin.Unit;

import in.dortavel.diagno.multimedia.tests.audiojack.AudioJackViewModel;

import kotlin.jvm.functions.Function0;

/**
 * Wraps two AudioJackViewModel actions as a Function0, chosen by id.
 */
public final class AudioJackSupplier implements Function0 {
  // Selects which view model action invoke() runs.
  public final int $id1;
  public final AudioJackViewModel this$0;

  public AudioJackSupplier(AudioJackViewModel audioJackViewModel, int i) {
    this.$id1 = i;
    this.this$0 = audioJackViewModel;
  }

  @Override
  public final Object invoke() {
    int i = this.$id1;
    if (i == 0) {
      return Boolean.valueOf(this.this$0.getHasShownPopup());
    }
    // Any non-zero id skips the test and returns Unit instead of a result.
    this.this$0.onSkip();
    return Unit.INSTANCE;
  }
}
