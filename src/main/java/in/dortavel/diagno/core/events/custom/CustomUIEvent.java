/*
 * Contract for a custom UI event that carries optional UI data and a function to call when the
 * event is resolved.
 */
package in.dortavel.diagno.core.events.custom;

import androidx.annotation.Keep;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface CustomUIEvent {
  @Nullable
  UIData getData();

  @NotNull
  Function1 getOnResolved();
}
