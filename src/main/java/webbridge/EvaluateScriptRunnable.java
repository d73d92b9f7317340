/*
 * Runnable that evaluates a stored JavaScript string in a WebView when it runs, so callers can
 * post evaluation onto the view. kind only selects which EvaluateResultLogger kind receives the
 * result.
 */
package webbridge;

import android.webkit.WebView;

public final class EvaluateScriptRunnable implements Runnable {
   public final int kind;
   public final WebView view;
   public final String script;

   public EvaluateScriptRunnable(WebView view, String script, int kind) {
      this.kind = kind;
      this.view = view;
      this.script = script;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0:
            this.view.evaluateJavascript(this.script, new EvaluateResultLogger(0));
            return;
         default:
            this.view.evaluateJavascript(this.script, new EvaluateResultLogger(1));
            return;
      }
   }
}
