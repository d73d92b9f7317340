/*
 * Contract for a test type that exposes a view type number and a string id.
 */
package in.dortavel.diagno.core.data.types;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public interface TestTypeInterface {
  int getViewType();

  @NotNull
  String getId();
}
