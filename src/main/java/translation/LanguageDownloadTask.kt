package translation

import android.content.Context
import app.localization.BackgroundTaskCoroutine
import app.localization.TranslationCallback
import callback.Callback2
import download.TranslationResponse
import download.TranslationService
import `in`.dortavel.localization.config.LocalizationSDKConfig
import `in`.dortavel.localization.network.DownloadStringTaskRequest
import `in`.solralio.api.kotlin.exception.APIException
import `in`.solralio.api.kotlin.response.APIResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Downloads one namespace's strings in one language: asks TranslationService where the file is,
 * then fetches and stores it on the IO dispatcher (BackgroundTaskCoroutine task 0), which reports
 * to the listener. A failed request goes to the listener as a failed translation.
 */
class LanguageDownloadTask(
    private val nameSpace: String,
    private val context: Context,
    private val locale: Locale,
    private val listener: TranslationCallback,
    private val config: LocalizationSDKConfig,
) : Callback2() {
    override fun createCall(api: Any?): Deferred<*> =
        (api as TranslationService).getStrings(nameSpace, locale.language)

    override fun onSuccess(response: APIResponse?, raw: okhttp3.Response?) {
        val body = response as TranslationResponse
        val request = DownloadStringTaskRequest(context, body.url, nameSpace, locale, listener, body.md5 ?: "")
        CoroutineScope(Dispatchers.IO).launch { BackgroundTaskCoroutine(0, request)() }
    }

    override fun onFailure(exception: APIException?) {
        listener.onTranslationFailed(exception?.message)
    }
}
