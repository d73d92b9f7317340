/*
 * Listener told when a diagnosis starts, and when it completes with a success flag and an optional
 * message.
 */
package in.dortavel.diagno.core.listners;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public interface DiagnoseCallback {
  void onDiagnoseInit();

  void onComplete(boolean success, @Nullable String message);
}
