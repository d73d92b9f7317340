/*
 * Lifecycle hooks for a diagnostic step. Each hook receives the current state and a callback that
 * takes a Boolean.
 */
package in.dortavel.diagno.core.lifecycle;

import androidx.annotation.Keep;

import in.dortavel.diagno.core.types.DiagnoState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface DiagnoLifeCycle {
  void onStart(@NotNull DiagnoState diagnoState, @NotNull Function1<? super Boolean, Unit> onChange);

  /**
   * success is nullable, so an implementation must handle a stop that reports no outcome at all.
   */
  void onStop(@NotNull DiagnoState diagnoState, @Nullable Boolean success, @NotNull Function1<? super Boolean, Unit> onChange);

  void onResume(@NotNull DiagnoState diagnoState, @NotNull Function1<? super Boolean, Unit> onChange);

  void onPause(@NotNull DiagnoState diagnoState, @NotNull Function1<? super Boolean, Unit> onChange);
}
