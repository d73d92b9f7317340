/*
 * Result callback for evaluateJavascript that ignores the returned value and writes an empty debug
 * log entry. Both kinds behave the same way.
 */
package webbridge;

import android.util.Log;
import android.webkit.ValueCallback;

public final class EvaluateResultLogger implements ValueCallback {
   public final int kind;

   public EvaluateResultLogger(int kind) {
      this.kind = kind;
   }

   @Override
   public void onReceiveValue(Object value) {
      switch (this.kind) {
         case 0:
            Log.d("", "");
            return;
         default:
            Log.d("", "");
            return;
      }
   }
}
