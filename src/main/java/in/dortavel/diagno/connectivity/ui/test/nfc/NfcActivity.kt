/*
 * Runs a timed NFC test screen that shows a help message from the launch intent, starts a
 * countdown and routes NFC intents back to itself through foreground dispatch. Each onResume
 * restarts the timer and re-enables dispatch, and onPause disables it again. Incoming intents go
 * through onNewIntent to a listener built by DispatchFunction1. The outcome returns to the caller
 * as a "failReason" status code.
 */
package `in`.dortavel.diagno.connectivity.ui.test.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ActivityInfo
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import androidx.annotation.Keep
import callbacks.DispatchFunction1
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.ui.network.databinding.CshActivityNfcBinding
import app.localization2.LocalizedActivityBase
import app.diagno.timer.TimerAction

class NfcActivity : LocalizedActivityBase() {

    /**
     * This is overwritten in onCreate by the "testDuration" extra, which falls back to 10000 ms.
     */
    private var duration: Long = 5000

    private var nfcAdapter: NfcAdapter? = null

    private var timer: CountDownTimer? = null

    /**
     * This is assigned on each onResume and called from onNewIntent, so it stays null until the
     * first resume.
     */
    @Keep
    private var onNewIntentListener: ((Intent?) -> Unit)? = null

    /**
     * finishWithFailReason does nothing while this is null, so a reason must be set before calling
     * it.
     */
    var failReason: ResultFailReason? = null

    lateinit var binding: CshActivityNfcBinding

    /**
     * The timer is cancelled before finishing so it cannot fire afterwards, and the status code is
     * returned with RESULT_OK.
     */
    fun finishWithFailReason() {
        failReason?.apply {
            timer?.cancel()
            timer = null
            val data = Intent()
            data.putExtra("failReason", failReason?.statusCode)
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    override fun onBackPressed() {
        // A back press reports NONE rather than leaving failReason null, which would turn the
        // finish call into a no-op.
        failReason = ResultFailReason.NONE
        finishWithFailReason()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        CshLogger.d("NfcActivity", "onCreate$savedInstanceState")
        duration = intent.getLongExtra("testDuration", 10000)
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The !! throws if the caller did not supply fullScreenMsg.
        val fullScreenMsg = intent.getStringExtra("fullScreenMsg")!!
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onCreate(savedInstanceState)
        binding = CshActivityNfcBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvHelpText.text = fullScreenMsg
    }

    @Keep
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the latest tag intent rather than the launch intent.
        setIntent(intent)
        onNewIntentListener?.invoke(intent)
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
        // Android only allows foreground dispatch while the activity is resumed, so it is switched
        // off here and back on in onResume.
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()

        timer?.cancel()
        // Any earlier timer is cancelled first so repeated resumes never leave two countdowns
        // running.
        timer = TimerAction(duration, this, 8).start()
        // Without an enabled NFC adapter the test cannot run
        try {
            nfcAdapter = (application.getSystemService(NFC_SERVICE) as NfcManager).defaultAdapter
            // This yields null for a missing or disabled adapter, and a thrown exception also
            // yields null, so all three cases reach the NOT_SUPPORTED branch.
            if (nfcAdapter?.isEnabled == true) nfcAdapter else null
        } catch (ex: Exception) {
            null
        } ?: run {
            failReason = ResultFailReason.NOT_SUPPORTED
            finishWithFailReason()
        }

        @Suppress("UNCHECKED_CAST")
        onNewIntentListener = DispatchFunction1(1, this) as (Intent?) -> Unit
        // From API 31 a mutability flag is required, and FLAG_MUTABLE lets the system add tag
        // extras. SINGLE_TOP delivers the tag to this running instance's onNewIntent.
        val pending = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.getActivity(
                this,
                DEFAULT_CODE,
                Intent(this, NfcActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                ),
                PendingIntent.FLAG_MUTABLE
            )!!
        } else {
            PendingIntent.getActivity(
                this,
                DEFAULT_CODE,
                Intent(this, NfcActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                ),
                0
            )!!
        }
        // Passing null filters and tech lists sends every discovered tag to this activity.
        nfcAdapter?.enableForegroundDispatch(this, pending, null, null)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
