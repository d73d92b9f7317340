/*
 * Binds a capture test row to a CaptureViewModel and launches its capture screen. It starts
 * EndTestActivity or PrimaryActivity, filling the intent from the model's PDD config and from the
 * private "PREFERENCES_SDK" preferences. bindBody lazily builds the BoxQrController and the
 * preference helpers, then either reports a pending PDD screen result at once or wires the start
 * button to launchActivity. For an end test with no stored transaction id, or one marked skipped,
 * launchActivity restarts the model as a PDD screen test instead of launching. As the
 * IAnalyticsEvent, the holder turns numbered callbacks into "pdd_"-prefixed CDPAnalytics events
 * and records transaction ids it is given.
 */
package `in`.dortavel.diagno.capture.ui.tests

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import app.capture.result.CaptureResultHandler
import app.capture.result.CaptureStartListener
import com.google.gson.Gson
import controller.BoxQrController
import `in`.dortavel.capture.EndTestActivity
import `in`.dortavel.capture.IAnalyticsEvent
import `in`.dortavel.capture.PrimaryActivity
import `in`.dortavel.capture.PrimaryAnalyticsEventManager
import `in`.dortavel.diagno.capture.tests.CaptureViewModel
import `in`.dortavel.diagno.capture.types.CaptureTestType
import `in`.dortavel.diagno.capture.ui.databinding.CshCaptureViewBinding
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.analytics.model.request.Event
import `in`.dortavel.diagno.core.analytics.model.request.EventData
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.DiagnoIntEnv
import `in`.dortavel.diagno.core.utils.DiagnoIntegrationUrls
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.ui.base.controller.IntentResolver
import `in`.dortavel.diagno.ui.base.databinding.CshTestListItemLayoutBinding
import `in`.dortavel.diagno.ui.base.holder.BaseTestItemViewHolder

class CaptureViewHolder(
    val itemBinding: CshTestListItemLayoutBinding,
    val captureBinding: CshCaptureViewBinding,
    val activity: FragmentActivity?,
    val imei: String?
) : BaseTestItemViewHolder(itemBinding), IAnalyticsEvent {

    /**
     * Built on the first bind that has a non-null activity and reused afterwards; its click
     * handler forwards a scanned result to the view model's onSuccess.
     */
    var ixdaTraController: BoxQrController? = null
    /**
     * Cache filled by sdkPreferences; launchActivity's flag resets read it directly.
     */
    var sharedPreferences: SharedPreferences? = null
    var preferenceUtils: PreferenceUtils? = null
    /**
     * Set only by event type 1, but kept across calls, so every later event also carries the last
     * defects string as pdd_test_failed_defects.
     */
    var pendingValue: String? = null

    override fun bindBody(value: BaseTestViewModel) {
        captureBinding.executePendingBindings()
        val captureViewModel = value as CaptureViewModel
        ixdaTraController ?: kotlin.run {
            activity?.let {
                val handler: (String) -> Unit = { result -> captureViewModel.onSuccess(result) }
                ixdaTraController = BoxQrController().apply {

                    viewModel = captureViewModel
                    this.activity = it
                    clickHandler = handler
                }
            }
        }
        // Fills the preference cache; activity must be non-null here, since sdkPreferences ends in
        // !!, and preferenceUtils!! below has the same precondition.
        sdkPreferences()
        preferenceUtils ?: kotlin.run {
            preferenceUtils = activity?.let { PreferenceUtils(it) }
            preferenceUtils!!
        }
        // The root view is reassigned on every bind, while the controller itself is created only
        // once.
        ixdaTraController
            ?.apply { this.rootView = itemBinding.root }
        // A PDD screen test with a stored transaction id and the end-pending flag set completes at
        // once. For example, pdd_transaction_id "t1" with key_pdd_end_pending true calls
        // onSuccess("t1") and returns before the start button gets a listener.
        if (captureViewModel.id == CaptureTestType.PDD_SCREEN.id) {
            val pddTransactionId =
                sdkPreferences().getString("pdd_transaction_id", "").orEmpty()
            val isPddEndPending = sdkPreferences().getBoolean("key_pdd_end_pending", false)
            if (pddTransactionId.isNotEmpty() && isPddEndPending) {
                captureViewModel.onSuccess(pddTransactionId)
                return
            }
        }
        captureBinding.startButton.setOnClickListener { launchActivity(captureViewModel) }
    }

    /**
     * Opens the private "PREFERENCES_SDK" file on first use and caches it; later calls return the
     * cache even if activity has since changed.
     */
    fun sdkPreferences(): SharedPreferences {
        return sharedPreferences ?: kotlin.run {
            activity?.getSharedPreferences(
                "PREFERENCES_SDK",
                Context.MODE_PRIVATE
            ).also { sharedPreferences = it }
        }!!
    }

    fun launchActivity(captureViewModel: CaptureViewModel) {
        // The end test goes to EndTestActivity; every other test id goes to PrimaryActivity.
        val isPddEndTest = captureViewModel.id == CaptureTestType.PDD_END.id
        val pddEndConfig = captureViewModel.pddConfig()
        val targetActivity = if (isPddEndTest)
            EndTestActivity::class.java
        else
            PrimaryActivity::class.java
        val intent = Intent(this.activity, targetActivity).apply {
            action = Intent.ACTION_VIEW
        }
        // Without a PDD config the built intent is discarded and nothing is launched.
        pddEndConfig ?: return

        // Two IMEIs may be passed joined by '|'
        imei?.let {
            // split always yields at least one element, so "111|222" sets key_temp_imei "111" and
            // key_temp_imei2 "222", while "111" sets only the first.
            val imeis = it.split("|")
            if (imeis.isNotEmpty()) {
                intent.putExtra("key_temp_imei", imeis[0])
            }
            if (imeis.size > 1) {
                intent.putExtra("key_temp_imei2", imeis[1])
            }
        }

        intent.putExtra(
            "key_x_user_auth",
            "X-User-Auth"
        )
        intent.putExtra(
            "key_x_PREFERENCE",
            "PREFERENCES_SDK"
        )
        intent.putExtra(
            "account_key",
            pddEndConfig.mirrorAccountKey
        )
        intent.putExtra(
            "key_socket_endpoint",
            pddEndConfig.socketEndUrl
        )
        // The flow type travels as a JSON string of the config's jsel value.
        intent.putExtra(
            "KEY_FLOW_TYPE",
            Gson().toJson(pddEndConfig.jsel)
        )
        intent.putExtra(
            "key_shared_text",
            pddEndConfig.shareText
        )
        // The retest flag stored under KEY_IS_RETESTED marks the launch as a PDD end test whatever
        // the test type.
        if (sdkPreferences().getBoolean(KEY_IS_RETESTED, false)) {
            intent.putExtra(
                "isPddEndTest",
                true
            )
        }
        if (isPddEndTest) {
            val pddScreenResponsePresent =
                sdkPreferences().getString("pdd_transaction_id", "")
                    .orEmpty()
            val wasPddSkipped =
                sdkPreferences().getBoolean("key_was_skipped", false)
            CshLogger.d("cdp-pddtxnid endTest", pddScreenResponsePresent)
            // The trailing isNullOrEmpty acts only as an empty check after orEmpty. With no id
            // stored, or the screen skipped, the model is switched to PDD_SCREEN, flagged as a
            // retry and restarted through CaptureStartListener, and no activity starts.
            if (pddScreenResponsePresent.isNullOrEmpty() || wasPddSkipped) {
                captureViewModel.id = CaptureTestType.PDD_SCREEN.id
                captureViewModel.isRetry = true
                captureViewModel.onStart(DiagnoState.Start, CaptureStartListener(captureViewModel, this))
                return
            } else {
                intent.putExtra(
                    "pdd_transaction_id",
                    pddScreenResponsePresent
                )
            }
        } else if (captureViewModel.isRetry) {
            intent.putExtra(
                "isPddEndTest",
                true
            )
        }
        // Without an activity, the method returns before the flags below are reset and before
        // anything launches.
        val context = activity ?: return
        // Registers this holder with the analytics event manager before the launch.
        PrimaryAnalyticsEventManager.INSTANCE.setAnalytics(this)
        // Clears the skipped and end-pending flags; the cache is already filled by the
        // sdkPreferences calls above.
        sharedPreferences?.edit()?.putBoolean("key_was_skipped", false)
            ?.apply()
        sharedPreferences?.edit()?.putBoolean("key_pdd_end_pending", false)
            ?.apply()
        // IS-X-APP-KEY is true only when the integration environment is BETA.
        val isX = DiagnoIntegrationUrls.getEnv(context) == DiagnoIntEnv.BETA
        sdkPreferences().edit().putBoolean("IS-X-APP-KEY", isX).apply()
        // The result goes to CaptureResultHandler, which gets the end-test flag and this holder.
        IntentResolver.INSTANCE.launchIntent(
            context,
            intent,
            CaptureResultHandler(isPddEndTest, captureViewModel, this)
        )
    }

    /**
     * Maps event types to names: 1 takes a Pair of Strings as name and defects, 2 appends
     * "_screen_inflated" to the value, 3 is fixed, and 6 and 7 also capture a string value. Other
     * types, or a non-string pair, leave eventName null, so the key becomes "pdd_null".
     */
    override fun onEvent(eventType: Int, value: Any?) {
        val timeStamp = System.currentTimeMillis()
        // User info is read fresh from the CDPAnalytics instance on each event, so ids set by
        // onPddTransactionId show up in later events.
        val source = CDPAnalytics.INSTANCE.getInstance()?.userInfo?.source
        val udid = CDPAnalytics.INSTANCE.getInstance()?.userInfo?.udid
        val brand = CDPAnalytics.INSTANCE.getInstance()?.userInfo?.brand
        val model = CDPAnalytics.INSTANCE.getInstance()?.userInfo?.model
        val pddTxnId = CDPAnalytics.INSTANCE.getInstance()?.userInfo?.pddTxnId
        var eventName: String? = null
        var retryValue: String? = null
        var endState: String? = null
        when (eventType) {
            1 -> {
                (value as? Pair<*, *>)?.run {
                    if (this.first is String && this.second is String) {
                        eventName = this.first as String
                        pendingValue = this.second as String
                    }
                }
            }
            2 -> {
                eventName = "${value}_screen_inflated"
            }
            3 -> {
                eventName = "user_inactivity_notification_fired"
            }
            7 -> {
                eventName = "incomplete"
                (value as? String)?.run { endState = this }
            }
            6 -> {
                eventName = "test_retry_pdd_end"
                (value as? String)?.run { retryValue = this }
            }
        }
        val eventData = EventData(
            pdd_test_failed_defects = pendingValue,
            pddPrimaryBrand = brand,
            pddPrimaryModel = model,
            pddPrimaryUdid = udid,
            pddPrimarySource = source,
            pddPrimaryTxnId = pddTxnId,
            end_state = endState,
            test_retry_pdd_end_ = retryValue
        )
        val analayticsEvent = Event(
            eventKey = "pdd_".plus(eventName),
            timeStamp = timeStamp,
            eventData = eventData
        )
        // The event is dropped when the holder has no activity.
        activity?.let {
            CDPAnalytics.INSTANCE.addEvent(analayticsEvent, it.application)
        }
    }

    /**
     * Stores the id in analytics user info and under "pdd_transaction_id_temp", a different key
     * from the "pdd_transaction_id" that bindBody and launchActivity read.
     */
    override fun onPddTransactionId(id: String?) {
        CDPAnalytics.INSTANCE.getInstance()?.userInfo?.pddTxnId = id
        preferenceUtils ?: kotlin.run { preferenceUtils = activity?.let { PreferenceUtils(it) } }
        preferenceUtils!!.putString("pdd_transaction_id_temp", id)
    }

    /** The context the holder's views live in. */
    val context: Context
        get() = itemView.context

    /** Starts the capture test again; once it has started, its screen is launched. */
    fun retest(captureViewModel: CaptureViewModel) {
        captureViewModel.onStart(DiagnoState.Start, CaptureStartListener(captureViewModel, this))
    }

    companion object {
        /**
         * The short preference key "ir" is read in launchActivity to detect a retest.
         */
        @Keep
        const val KEY_IS_RETESTED = "ir"
    }
}
