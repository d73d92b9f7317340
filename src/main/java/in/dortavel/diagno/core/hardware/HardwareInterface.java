/*
 * Contract for finding the hardware item a test id needs, given a context. It may return null.
 */
package in.dortavel.diagno.core.hardware;

import android.content.Context;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public interface HardwareInterface {
  @Nullable
  HardwareItem getRequiredHardware(@NotNull Context context, @Nullable String id);
}
