/*
 * Starts the CEC diagnosis flow by storing the caller's callback and config in this singleton and
 * then opening a scanning screen or the main screen. Both entry points choose the screen the same
 * way. launchDiagnoCECWithCode builds its own config and first wipes stored session data.
 * launchDiagnoCEC takes the caller's config, refuses one without a lego key, and keeps existing
 * data.
 */
package `in`.dortavel.cdp.config

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.Keep
import app.cec.CecCallback
import `in`.dortavel.cdp.R
import `in`.dortavel.cdp.ui.main.CecScanningActivity
import `in`.dortavel.cdp.ui.main.MainActivity
import `in`.dortavel.cdp.ui.utils.AppState
import `in`.dortavel.cdp.ui.utils.CecPreference
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.partData.PartPerformance
import `in`.dortavel.diagno.core.utils.PreferenceUtils

@Keep
object DiagnoCecManager {
    private val legoKey = "YOUR_LEGO_KEY"
    private const val APP_ENV = "APP_ENV"
    private const val KEY_RESULTS = "test_results"
    private const val KEY_PQUOTE = "key_pquote"
    const val KEY_SOURCE_CODE = "KEY_SOURCE_CODE"
    const val SOURCE_ID = "SOURCE_ID"
    const val KEY_DIAGNO_CEC_CONFIG = "KEY_DIAGNO_CEC_CONFIG"
    const val KEY_SHOW_TNC = "KEY_SHOW_TNC"
    const val IS_DYNAMIC_SOURCE_SELECTION = "IS_DYNAMIC_SOURCE_SELECTION"
    const val FORCE_FETCH_OFFLINE = "FORCE_FETCH_OFFLINE"
    const val APP_STATE = "app_state"
    const val INITIALISE_LANGUAGE = "INITIALISE_LANGUAGE"
    const val ACTIVITY_LOCALE_CHANGED = "activity_locale_changed"
    const val EXCHANGE_SETUP = "exchange_setup"
    const val LICENSE_TOKEN = "license_token"
    private val SINGLE_SRC_LEGO_KEY = "single_src_lego_key"
    private val SINGLE_SRC_KEY = "single_src_key"
    /**
     * Set only by the launch methods, and always before an activity starts; outside code can read
     * it but not replace it.
     */
    var cecCallback: CecCallback? = null
        private set
    /**
     * Java callers reach the getter under this explicit JVM name; it is assigned together with
     * cecCallback.
     */
    @get:JvmName("getCecConfig\$cec_sdk_release")
    internal var cecConfig: DiagnoCecConfig? = null

    fun launchDiagnoCECWithCode(
        context: Context,
        callback: CecCallback,
        env: Int = 1,
        sourceCode: String? = "366119",
        showLegalPages: Boolean = false
    ) {
        // sourceCode becomes sourceIMEI and the fixed legoKey is used, so callers pass no key
        // here.
        val config = DiagnoCecConfig(legoKey, env, sourceIMEI = sourceCode, showLegalPages = showLegalPages)
        // Runs before the callback and config are stored; the wipe rewrites APP_ENV with this env,
        // so the chosen env outlives the reset.
        clearData(context, env)
        cecCallback = callback
        cecConfig = config
        // Example: with the flag true and a saved state below AUTO, the scanning screen opens;
        // with the flag false, or a state at or above AUTO, MainActivity opens.
        if (context.resources.getBoolean(R.bool.isSingleSourceEnabled) && CecPreference.getDiagnoseState(
                context
            ) < AppState.AUTO
        ) {
            with(Intent(context, CecScanningActivity::class.java)) {
                putExtra(KEY_DIAGNO_CEC_CONFIG, config)
                putExtra(KEY_SHOW_TNC, true)
                // Only this path adds the raw source code; MainActivity gets it only as the
                // config's sourceIMEI.
                putExtra(KEY_SOURCE_CODE, sourceCode)
                context.startActivity(this)
            }
        } else {
            with(Intent(context, MainActivity::class.java)) {
                putExtra(KEY_DIAGNO_CEC_CONFIG, config)
                putExtra(KEY_SHOW_TNC, true)
                context.startActivity(this)
            }
        }
    }

    private fun clearData(context: Context, env: Int) {
        // Part-performance data and the analytics transaction id and quote are reset before the
        // preferences; the safe calls skip the reset when the analytics instance or userInfo is
        // null.
        PartPerformance.clearData(context)
        CDPAnalytics.INSTANCE.instance?.userInfo?.pddTxnId = null
        CDPAnalytics.INSTANCE.instance?.userInfo?.quote = null
        // One editor: the env is applied first, the remaining edits and the env are applied together with clear()
        with(context.getSharedPreferences("PREFERENCES_SDK", Context.MODE_PRIVATE).edit()) {
            putInt(APP_ENV, env).apply()
            putString(KEY_RESULTS, null)
            putString(KEY_PQUOTE, null)
            putString("mriSessionId", null)
            putBoolean("is_overheated", false)
            putString("split_session_id", null)
            PreferenceUtils(context).updateCdpSessionId(null)
            putString("session_result_summery", null)
            PreferenceUtils(context).clearData(context)
            putString(SINGLE_SRC_LEGO_KEY, null)
            putString(SINGLE_SRC_KEY, null)
            clear().putInt(APP_ENV, env).apply()
        }
    }

    fun launchDiagnoCEC(
        context: Context,
        diagnoCecConfig: DiagnoCecConfig,
        callback: CecCallback
    ) {
        // A null or empty legoKey only shows a toast, so cecCallback and cecConfig keep their
        // earlier values.
        if (diagnoCecConfig.legoKey.isNullOrEmpty().not()) {
            cecCallback = callback
            cecConfig = diagnoCecConfig
            if (context.resources.getBoolean(R.bool.isSingleSourceEnabled) && CecPreference.getDiagnoseState(
                    context
                ) < AppState.AUTO
            ) {
                // No KEY_SOURCE_CODE extra is added here; the scanning screen receives only the
                // config.
                with(Intent(context, CecScanningActivity::class.java)) {
                    putExtra(KEY_DIAGNO_CEC_CONFIG, diagnoCecConfig)
                    putExtra(KEY_SHOW_TNC, true)
                    context.startActivity(this)
                }
            } else {
                with(Intent(context, MainActivity::class.java)) {
                    putExtra(KEY_DIAGNO_CEC_CONFIG, diagnoCecConfig)
                    putExtra(KEY_SHOW_TNC, true)
                    context.startActivity(this)
                }
            }
        } else {
            Toast.makeText(context, "Please provide Lego Key.", Toast.LENGTH_SHORT).show()
        }
    }
}
