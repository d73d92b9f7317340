/*
 * Checked exception that keeps only the message; the constructor logs the FailureType name at
 * debug level.
 */
package in.dortavel.pdd.common;

import android.util.Log;

import androidx.annotation.Keep;

@Keep
public class CodecFailedException extends Exception {
   public CodecFailedException(String message, FailureType type) {
      super(message);
      Log.d("CodecFailedException", type.name());
   }
}
