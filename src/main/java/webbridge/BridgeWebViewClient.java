/*
 * WebViewClient that turns page navigations into calls on a JsBridge. A URL with the dortavel
 * scheme and a non-empty query is parsed: its query is JSON read into a BridgeMessage. The host
 * then chooses between dispatching the message to the bridge's registered steps and posting a
 * numbered callback result to the bridge's main-looper handler. Every other URL is loaded into the
 * same WebView by this client. After each page load, the page title is sent through the bridge as
 * a setTitle action.
 */
package webbridge;

import app.concurrent.BridgeRunnable;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import in.dortavel.dortavel_js_communication.HostValidationException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

public final class BridgeWebViewClient extends WebViewClient {
   public JsBridge bridge;
   public Gson gson;

   public BridgeWebViewClient(JsBridge bridge) {
      this.bridge = bridge;
      this.gson = new Gson();
   }

   public final void handleBridgeUri(WebView view, URI uri) {
      // The leading slash is stripped before splitting, so a path of /7 gives segments ["7"]. An
      // empty path still yields one empty segment, so the length check below passes.
      String[] segments = uri.getPath().replaceAll("^/", "").split("/");
      String host = uri.getHost();
      BridgeMessage message = (BridgeMessage)this.gson.fromJson(uri.getQuery(), BridgeMessage.class);
      String origin = message.origin;
      JsBridge bridge = this.bridge;
      if (segments.length > 0) {
         // An event message goes straight to dispatch, which runs the steps registered under
         // message.action.
         if (host.equals("event")) {
            bridge.dispatch(view, message);
            return;
         }

         if (host.equals("callback")) {
            // The first path segment is the callback id; for example, a path of /7 gives 7.
            int callbackId = Integer.parseInt(segments[0]);
            HashMap params = message.params;

            try {
               // The id and params are posted to the bridge's main-looper handler instead of being
               // handled on the current call.
               bridge.handler.post(new BridgeRunnable(bridge, callbackId, params, 5));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);

      try {
         // The title travels as the title entry in params under the action setTitle, so only steps
         // registered under that name receive it.
         BridgeMessage message = new BridgeMessage();
         message.action = "setTitle";
         message.origin = "www3.webapp.example";
         message.params = new HashMap();
         message.params.put("title", view.getTitle());
         this.bridge.dispatch(view, message);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      try {
         // Keeps the HostValidationException handler below valid for the compiler.
         if (false) {
            throw (HostValidationException) null;
         }
         URI uri = new URI(url);
         // A dortavel URL with a null or empty query does not count as a bridge call; it falls
         // through and is loaded like any other URL.
         if ("dortavel".equals(uri.getScheme()) && uri.getQuery() != null && !uri.getQuery().equals("")) {
            this.handleBridgeUri(view, uri);
            return true;
         }

         // Returning true after loadUrl means this client itself loads every non-bridge URL into
         // this WebView.
         view.loadUrl(url);
         return true;
      } catch (URISyntaxException e) {
         e.printStackTrace();
      } catch (HostValidationException e) {
         e.printStackTrace();
         Log.e("JsBridge", "The source of the event could not be validated!");
      }

      // Reached only after a URI parse or host validation failure; false lets the WebView handle
      // the URL itself.
      return false;
   }
}
