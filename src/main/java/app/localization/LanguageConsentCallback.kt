/*
 * Handles the two buttons of a language-change consent dialog. Declining notifies the context,
 * when it listens for locale changes, marks a launch error, posts a UI update and dismisses the
 * dialog. Accepting posts a UI update and starts the string download through
 * BackgroundTaskCoroutine kind 0 on the IO dispatcher.
 */
package app.localization

import android.app.Activity
import android.content.Context
import app.camera.DispatchRunnable
import app.localization3.ChangeLanguageCallback
import `in`.dortavel.localization.config.LocalizationManager
import `in`.dortavel.localization.core.OnLocaleChangedListener
import `in`.dortavel.localization.network.DownloadStringTaskRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class LanguageConsentCallback(
    val context:Context,
    val url:String,
    val nameSpace:String,
    val md5:String,
    val locale: Locale,
    val callback: TranslationCallback
) : ChangeLanguageCallback() {

    override fun onPrimaryAction() {
        if(context is OnLocaleChangedListener)
            context.onLanguageDeclined()
        LocalizationManager.markLaunchError()
        (callback.context as Activity).runOnUiThread(DispatchRunnable(false, callback.delegate, 1))
        callback.delegate.alertDialogFragment.dismiss()
    }

    override fun onSecondaryAction() {
        (callback.context as Activity).runOnUiThread(DispatchRunnable(true, callback.delegate, 1))
            val coroutineTask = DownloadStringTaskRequest(
                context,
                url,
                nameSpace,
                locale,
                callback,
                md5
            )
        // The new scope is tied to no lifecycle, so the download keeps running even if the screen
        // goes away.
        CoroutineScope(Dispatchers.IO).launch { BackgroundTaskCoroutine(0, coroutineTask)() }
    }
}
