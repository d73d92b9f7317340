package in.dortavel.diagno.core.events;

import kotlin.Unit;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.types.DiagnoState;
import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Popup step that has no result key of its own. It finishes the test when its event fires.
 */
public final class InlinePopupViewModel extends BaseTestViewModel {
  public InlinePopupViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
    super(application, saveState);
  }

  @Override
  @NotNull
  public String getResultKey() {
    return "";
  }

  @Override
  public void onResume(@NotNull DiagnoState state, @NotNull Function1 onChange) {
    // When the event fires, the test is stopped as completed and the stop result is ignored.
    super.onResume(state, this.onEvent(onChange, () -> {
      this.onStop(DiagnoState.Completed.INSTANCE, Boolean.TRUE, result -> Unit.INSTANCE);
      return Unit.INSTANCE;
    }));
  }

  /** The stop result callback; the popup has nothing to do with the result. */
  public static Unit onStateResult(Boolean result) {
    return Unit.INSTANCE;
  }
}
