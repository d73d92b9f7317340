/*
 * Runs one action against the activity passed as viewRef, chosen by the type given at
 * construction. Types 0 to 10 cast viewRef to WebViewActivity and then set its cancel status,
 * finish it, react to a status result, set its title, forward ad actions, clear stored sign-in
 * data or toggle loading. Any other type expects a CrashFileStore instead and forwards the payload
 * to that store's activity.
 */
package app.bridge

import android.app.Activity
import crash.events.CrashFileStore
import `in`.dortavel.cdp.common.action_manager.webview.WebViewActivity
import settings.AppSettings
import settings.PreferenceUtils2
import webbridge.BridgeStep

/**
 * viewRef is untyped and each branch casts it, so a mismatched object throws ClassCastException
 * when the step runs, not when it is built.
 */
class WebViewActionHandler(val type: Int, val viewRef: Any) : BridgeStep() {

    override fun doExecute(payload: MutableMap<Any?, Any?>) {
        when(type){
            // Types 0 and 1 only record a status string on the activity; they do not close it.
            0 ->{
                (viewRef as WebViewActivity).cancelStatus = "cancel"
            }
            1->{
                (viewRef as WebViewActivity).cancelStatus = "rescheduled"
            }
            // The result is set before finish so that it is delivered to the caller.
            2 ->{
                (viewRef as WebViewActivity).setResult(Activity.RESULT_OK)
                (viewRef as WebViewActivity).finish()
            }
            3->{
                val activity = viewRef as WebViewActivity
                // Works on a copy, so the payload map itself is not changed.
                val data = payload.toMutableMap()
                if (data.containsKey("status")) {
                    // Both flags are read as nullable Booleans, so a null status leaves everything
                    // alone, while a non-Boolean value throws.
                    val goHome = data["goHome"] as Boolean?
                    val status = data["status"] as Boolean?
                    // A successful status cancels the pending callback
                    if (status != null && status) {
                        val handler = activity.handler
                        if (handler != null) {
                            val runnable = activity.pendingBackRunnable
                            if (runnable != null) {
                                // removeCallbacks drops the back runnable only if it has not run
                                // yet.
                                handler.removeCallbacks(runnable)
                            }
                        }
                        // For example, status true with no goHome removes the runnable and then
                        // calls handleBack; with goHome true, only the removal happens.
                        if (goHome == null || !goHome) {
                            activity.handleBack()
                        }
                    }
                }
            }
            4->{
                val activity: Activity = viewRef as WebViewActivity
                if (payload.containsKey("title")) {
                    // The cast is to a non-null String, so a present but null or non-String title
                    // throws.
                    val title = payload["title"] as String
                    // Titles longer than 25 characters are shortened
                    if (title.length <= 25) {
                        activity.setTitle(title)
                    } else {
                        activity.setTitle(title.substring(0, 25) + "...")
                    }
                }
            }
            // Types 5, 6 and 7 all pass the payload unchanged to handleAdAction; the cast to a
            // String-keyed map is unchecked, so the keys are not verified.
            5->{
               (viewRef as WebViewActivity).handleAdAction(payload as Map<String, Any?>)
            }
            6->{
                (viewRef as WebViewActivity).handleAdAction(payload as Map<String, Any?>)
            }
            7-> {
                (viewRef as WebViewActivity).handleAdAction(payload as Map<String, Any?>)
            }
            8-> {
                val activity = viewRef as WebViewActivity
                // Creates the shared AppSettings from this activity if none exists yet, so the
                // line below never sees null.
                if (AppSettings.instance == null) {
                    AppSettings.instance = AppSettings(PreferenceUtils2(activity))
                }
                val settings = AppSettings.instance!!
                val prefUtils = settings.preferenceUtils
                val sharedPreferences = prefUtils.sharedPreferences
                // Clears the stored user details
                prefUtils.putString("user_name_key", null)
                prefUtils.putString("email_id_key", null)
                prefUtils.putString("mobile", null)
                // These two flags go through the SharedPreferences editor directly, and commit
                // writes each one synchronously before the next step.
                val editor = sharedPreferences.edit()
                editor.putBoolean("isPinSet", false)
                editor.commit()
                prefUtils.putString("X-User-Auth", null)
                prefUtils.putString("image_url_key", null)
                prefUtils.putString("alternate_mobile", null)
                val editor2 = sharedPreferences.edit()
                editor2.putInt("sign_in_type_key", -1)
                editor2.commit()
            }
            // Types 9 and 10 show and hide the activity's loading state.
            9->{
                (viewRef as WebViewActivity).showLoading(true)
            }
            10->{
                (viewRef as WebViewActivity).showLoading(false)
            }
            else -> ((viewRef as CrashFileStore).activity as WebViewActivity).handleAdAction(payload as Map<String, Any?>)
        }
    }
}
