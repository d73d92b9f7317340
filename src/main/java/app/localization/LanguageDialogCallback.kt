/*
 * Handles the two buttons of the language-change dialog: the primary one declines the change and
 * dismisses the dialog, and the secondary one reports the locale as downloaded through the
 * delegate.
 */
package app.localization

import android.app.Activity
import android.content.Context
import app.localization3.ChangeLanguageCallback
import `in`.dortavel.localization.core.LocalizationDelegate
import `in`.dortavel.localization.core.OnLocaleChangedListener
import java.util.Locale

class LanguageDialogCallback(
    private val delegate: LocalizationDelegate,
    private val locale: Locale,
    private val context: Context?
) : ChangeLanguageCallback() {
  override fun onPrimaryAction() {
    if (context is OnLocaleChangedListener) {
      context.onLanguageDeclined()
      (context as Activity).runOnUiThread(ProgressDialogDismisser(delegate))
    }
    // The dialog is dismissed whether or not context is a listener.
    delegate.alertDialogFragment.dismiss()
  }

  override fun onSecondaryAction() {
    delegate.sendLangaugeDownloadedCallback(locale, context)
  }
}
