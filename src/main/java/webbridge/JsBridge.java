/*
 * Two-way bridge between native code and a page script. Native steps are registered per action
 * name into CompositeBridgeSteps. dispatch looks up a message's action and runs its steps with the
 * message params, using a MultiTypeHandler bound to this bridge and the view as the completion
 * callback. trigger sends an event to the page by evaluating Dortavel.trigger with a fresh numeric
 * id, after storing the reply callback under that id in callbacks. All posted work and handler
 * runs go through the main looper.
 */
package webbridge;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.webkit.WebView;

import app.support2.MultiTypeHandler;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public final class JsBridge {
   public static final NoOpMapReadyCallback DEFAULT_RESULT = new NoOpMapReadyCallback();
   public HashMap handlers;
   public SparseArray callbacks;
   public Handler handler;
   public int nextId;
   public Gson gson;

   public JsBridge() {
      this.handlers = new HashMap();
      this.callbacks = new SparseArray();
      this.handler = new Handler(Looper.getMainLooper());
      this.gson = new Gson();
   }

   public final void registerSteps(String name, BridgeStep... steps) {
      // The first registration for a name creates an empty composite. Later calls append to it, so
      // steps run in registration order and duplicates are kept.
      if (!this.handlers.containsKey(name)) {
         BridgeStep[] initialSteps = new BridgeStep[0];
         CompositeBridgeStep composite = new CompositeBridgeStep();
         composite.steps = new ArrayList();
         composite.steps.addAll(Arrays.asList(initialSteps));
         this.handlers.put(name, composite);
      }

      ((CompositeBridgeStep)this.handlers.get(name)).steps.addAll(Arrays.asList(steps));
   }

   public final void trigger(String event, WebView view, Object payload, MapReadyCallback callback) {
      // The id is stored before the increment below, so the page must answer with this same
      // number. For example, the third trigger uses id 2.
      this.callbacks.put(this.nextId, callback);
      // A null payload stays null and is formatted as the literal null in the script; any other
      // payload is sent as JSON.
      if (payload != null) {
         payload = this.gson.toJson(payload);
      }

      String script = String.format(Locale.US, "Dortavel.trigger(\"%s\", %d, %s)", event, this.nextId, payload);
      view.post(new EvaluateScriptRunnable(view, script, 0));
      ++this.nextId;
   }

   public final void dispatch(WebView view, BridgeMessage message) {
      String action = message.action;
      // callbackId is overwritten on every dispatch, even for an unknown action, so only the
      // latest message's id is kept.
      this.callbackId = message.callbackId;
      // Actions with no registered steps are ignored, and no completion is signalled for them.
      if (this.handlers.containsKey(action)) {
         ((BridgeStep)this.handlers.get(action)).execute(message.params, new MultiTypeHandler(15, this, view));
      }

   }

   /** The id of the page's callback that a finished step answers (app.diagno.actions.TaskRunner kind 24). */
   public String callbackId;
}
