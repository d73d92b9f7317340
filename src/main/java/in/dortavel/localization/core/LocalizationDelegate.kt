/*
 * Binds one activity to the stored locale and runs language changes for it. Context and
 * configuration calls wrap the stored locale, while setLanguageFromClient saves a differing locale
 * and asks a listening activity to recreate itself. downloadLanguage queues the configured
 * namespaces plus "localization-sdk", shows the shared progress dialog if asked, and starts
 * callTranslationRec, which requests one namespace and passes the rest of the queue to a
 * TranslationCallback. Results reach the activity only through OnLocaleChangedListener.
 * initAlertDialog must run before setLangWithDialog is called with showDialog true.
 */
package `in`.dortavel.localization.core

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.localization3.TransparentDialog
import download.TranslationResponse
import download.TranslationService
import app.hardware.util.HardwareUtils
import `in`.dortavel.localization.R
import `in`.dortavel.localization.config.LocalizationManager
import `in`.dortavel.localization.network.LocalizationAPIService
import `in`.dortavel.localization.ui.AlertDialogFragment
import state.DownloadState
import app.localization.LanguageDialogCallback
import translation.LanguageDownloadTask
import app.localization.TranslationCallback
import java.util.Locale
import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque

@Keep
open class LocalizationDelegate(val activity: Activity) {

    /**
     * Created lazily on first use and then shared by every show and dismiss call of this delegate.
     */
    @get:JvmName("getProgressDialog\$localization_sdk_release")
    internal val progressDialog: TransparentDialog by lazy { TransparentDialog(activity) }
    /**
     * Set only by initAlertDialog; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var alertDialogFragment: AlertDialogFragment

    fun attachBaseContext(context: Context): Context = LocalizationUtility.getLocalizedContext(context)

    // Returns the context's configuration with the stored locale applied
    fun updateConfigurationLocale(context: Context): Configuration {
        return LocalizationUtility.getLocalizedConfiguration(
            context,
            context.resources.configuration
        )
    }
    
    // This method is used to change current selected language in runtime
    fun setLanguageFromClient(context: Context, newLocale: Locale) {
        // The stored language falls back to the default language; when it already matches
        // newLocale, nothing is saved and no recreation happens.
        if (!isCurrentLanguageSetting(
                newLocale,
                LanguageSetting.getLanguageWithDefault(context, LanguageSetting.getDefaultLanguage(context))
            )
        ) {
            // Saved before notifying, so the locale is already stored when the activity is
            // recreated.
            LanguageSetting.setLanguage(activity, newLocale)

            notifyLanguageChanged(context)
        }
    }

    // This method is use to change current language with dialog
    fun setLangWithDialog(lang: Locale, context: Context?, showDialog: Boolean) {
        if (showDialog) {
            // context must be a FragmentActivity, because the cast on the next line needs its
            // supportFragmentManager.
            alertDialogFragment.onClickListener = LanguageDialogCallback(this, lang, context)
            alertDialogFragment.show((context as FragmentActivity).supportFragmentManager, "AlertDialogFragment")
        } else {
            // Without a dialog, the language is reported as downloaded at once.
            sendLangaugeDownloadedCallback(lang, context)
        }
    }

    // callback after translation is complete
    fun sendLangaugeDownloadedCallback(lang: Locale, context: Context?) {
        // A null context or one without the listener gets no callback, no success mark and no
        // dismissal.
        if (context is OnLocaleChangedListener) {
            context.onLangaugeDownloaded(lang)

            // mark the launch as successful
            LocalizationManager.markLaunchSuccess()
            (context as Activity).runOnUiThread { progressDialog.dismiss() }
        }
    }

    fun getApplicationContext(applicationContext: Context): Context {
        return LocalizationUtility.getLocalizedContext(applicationContext)
    }

    @JvmName("downloadLanguage\$localization_sdk_release")
    internal fun downloadLanguage(
        context: Context,
        newLocale: Locale,
        showProgress: Boolean
    ) {
        // When offline, a toast is shown, a listening activity gets onNetworkError, the dialog is
        // dismissed and the launch is marked as an error.
        if (HardwareUtils.isNetworkConnected(context)) {
            // Only the language code is compared, so en_US and en_GB also skip the download.
            if (newLocale.language != "en") {
                // toMutableList copies the list, so adding the SDK's own namespace leaves the
                // config unchanged; for example, ["home","cart"] queues home, cart,
                // localization-sdk.
                val appNamespaces = LocalizationManager.getLocalizationConfig().nameSpaces.toMutableList()
                appNamespaces.add("localization-sdk")
                // The capacity equals the list size, so addAll fits every namespace exactly.
                val nameSpaceQueue = LinkedBlockingDeque<String>(appNamespaces.size)
                nameSpaceQueue.addAll(appNamespaces)

                // Stored so code outside this class knows whether a progress dialog was shown.
                DownloadState.showProgress = showProgress
                if (showProgress) {
                    progressDialog.show()
                }
                callTranslationRec(context, newLocale, nameSpaceQueue, showProgress)
            } else {
                // English needs no download
                LocalizationManager.markLaunchSuccess()
                sendLangaugeDownloadedCallback(newLocale, context)
            }
        } else {
            Toast.makeText(context, context.getString(R.string.loc_lib_internet_error_message), Toast.LENGTH_SHORT).show()
            if (context is OnLocaleChangedListener) {
                (context as Activity).runOnUiThread {
                    (context as OnLocaleChangedListener).onNetworkError()
                    progressDialog.dismiss()
                }
            }
            LocalizationManager.markLaunchError()
        }
    }

    fun callTranslationRec(
        context: Context, lang: Locale, nameSpaces: Queue<String>,
        showProgress: Boolean
    ) {
        val currentLocale = lang.language
        // A blank language code sends no request and leaves any shown dialog open.
        if(null!=currentLocale && !currentLocale.isBlank()){
            val config = LocalizationManager.getLocalizationConfig()

            // pick the next name space and send the remaining queue for further downloading
            val nameSpaceToDownload = nameSpaces.poll()
            // The callback receives the same queue object, already shortened by the poll.
            val callback = TranslationCallback(this, context, lang, nameSpaces, showProgress)
            LocalizationAPIService<TranslationService, TranslationResponse>(context, TranslationService::class.java).execute(
                LanguageDownloadTask(
                    nameSpaceToDownload, context, lang,
                    callback, config
                )
            )
        }
    }

    private fun isCurrentLanguageSetting(lang: Locale, defaultLang: Locale): Boolean {
        // toString includes country and variant, so en and en_US count as different.
        return lang.toString() == defaultLang.toString()
    }

    private fun notifyLanguageChanged(context: Context?) {
        // context must be an Activity; only one that implements OnLocaleChangedListener is
        // recreated, using its own intent.
        val activity = context as Activity
        if (activity is OnLocaleChangedListener) {
            activity.recreateActivity(activity.intent)
        }
    }

    fun hideProgressDialog(showProgress: Boolean, context: Context?) {
        // The flag matches the one given to downloadLanguage, so only a dialog that was shown gets
        // dismissed.
        if (showProgress) {
            (context as Activity).runOnUiThread { progressDialog.dismiss() }
        }
    }

    fun initAlertDialog() {
        // Reads the title, message and button texts from the activity's resources.
        alertDialogFragment = AlertDialogFragment.createAlertDialog(
            activity.getString(R.string.loc_lib_change_language_alert_title), activity.getString(R.string.loc_lib_change_language_alert_message),
            activity.getString(R.string.loc_lib_change_language_confirm_button), activity.getString(R.string.loc_lib_change_language_cancel_button)
        )
    }

    /**
     * applyLocale reaches the private notifyLanguageChanged, and JvmStatic lets Java call it as a
     * static method.
     */
    companion object {
        const val KEY_ACTIVITY_LOCALE_CHANGED: String = "activity_locale_changed"

        /** The posted locale change (dispatch.DispatchRunnable kind 6): the activity is recreated if it listens. */
        @JvmStatic
        fun applyLocale(context: Context, delegate: LocalizationDelegate) = delegate.notifyLanguageChanged(context)
    }
}
