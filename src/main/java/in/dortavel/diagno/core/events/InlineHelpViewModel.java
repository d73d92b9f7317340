/*
 * View model for an inline help step that keeps the base test view model's behaviour and reports
 * an empty result key.
 */
package in.dortavel.diagno.core.events;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import in.dortavel.diagno.core.viewmodels.BaseTestViewModel;

import org.jetbrains.annotations.NotNull;

public final class InlineHelpViewModel extends BaseTestViewModel {
  public InlineHelpViewModel(@NotNull Application application, @NotNull SavedStateHandle saveState) {
    super(application, saveState);
  }

  @Override
  @NotNull
  public String getResultKey() {
    return "";
  }
}
