/*
 * Gives JavaScript in a WebView three methods that each take a string. handleCallback and
 * handleEvent parse the JSON into a BridgeMessage with Gson and pass it on to the bridge held by
 * the CrashFileStore; if that bridge is null, they do nothing. handleCallback posts only the
 * message params to the bridge's handler, while handleEvent dispatches the whole message along
 * with the store's web view. setTitle only logs.
 */
package app.bridge

import android.util.Log
import android.webkit.JavascriptInterface
import app.concurrent.BridgeRunnable
import com.google.gson.GsonBuilder
import crash.events.CrashFileStore
import `in`.dortavel.cdp.common.action_manager.webview.CSHWebView
import webbridge.BridgeMessage
import webbridge.JsBridge as DortavelBridge

class JsBridge(val bridge: CrashFileStore) {
    @JavascriptInterface
    fun handleCallback(json: String) {
        Log.e("Title", json)
        try {
            if (bridge.bridge != null) {
                val gson = GsonBuilder().create()
                val event = gson.fromJson(
                    json,
                    BridgeMessage::class.java
                )
                // A malformed JSON string, or a bridge of another class, throws, and the outer
                // catch logs it.
                val dortavelBridge = bridge.bridge as DortavelBridge
                val params = event.params
                try {
                    // Hand the callback parameters over to the bridge's handler thread
                    dortavelBridge.handler.post(BridgeRunnable(dortavelBridge, 0, params, 5))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            Log.e("JsBridge", "handleCallback failed", e)
        }
    }

    @JavascriptInterface
    fun handleEvent(json: String) {
        Log.d("handleEvent", json)
        // The nullable cast lets a null bridge reach the check below, but a bridge of another
        // class throws here, before the try.
        val handler: DortavelBridge? = bridge.bridge as DortavelBridge?
        if (handler != null) {
            try {
                val gson = GsonBuilder().create()
                val view = bridge.webView as CSHWebView
                val event = gson.fromJson(
                    json,
                    BridgeMessage::class.java
                )
                handler.dispatch(view, event)
            } catch (e: Exception) {
                Log.e("JsBridge", "handleEvent failed", e)
            }
        }
    }


    @JavascriptInterface
    fun setTitle(title: String) {
        Log.e("Title", title)
    }
}
