/*
 * Receives the results of translation downloads for one locale and picks the next step through the
 * delegate: fetch the next queued item, finish the language switch, or clean up after a failure.
 */
package app.localization

import listener.StringDownloadListener
import android.app.Activity
import android.content.Context
import android.util.Log
import `in`.dortavel.localization.config.LocalizationManager
import `in`.dortavel.localization.core.LocalizationDelegate
import `in`.dortavel.localization.core.OnLocaleChangedListener
import java.util.Locale
import java.util.Queue

class TranslationCallback(
  val delegate: LocalizationDelegate,
  val context: Context,
  private val locale: Locale,
  private val pendingQueue: Queue<String>,
  private val showProgress: Boolean
) : StringDownloadListener {
  override fun onQueueEmpty(allStringsAvailable: Boolean) {
    // peek leaves the head in the queue; while anything is queued, the same queue goes back to
    // callTranslationRec.
    val nextLang = pendingQueue.peek()
    if (nextLang == null) {
      delegate.hideProgressDialog(showProgress, context)
      // Missing strings skip the confirmation dialog and report the locale straight away.
      if (!allStringsAvailable) {
        delegate.sendLangaugeDownloadedCallback(locale, context)
      } else {
        delegate.initAlertDialog()
        delegate.setLangWithDialog(locale, context, showProgress)
      }
    } else
        delegate.callTranslationRec(
            context,
            locale,
            pendingQueue,
            showProgress,
        )
  }

  override fun onTranslationFailed(exception: String?) {
    if (context is OnLocaleChangedListener) {
      (context as Activity).runOnUiThread(
        UiRunnable(
          context
        )
      )
    }
    // The progress dialog is hidden and a launch error marked whether or not context is a
    // listener.
    delegate.hideProgressDialog(showProgress, context)
    LocalizationManager.markLaunchError()
    Log.e("setLanguage error", "onFailure: $exception")
  }
}
