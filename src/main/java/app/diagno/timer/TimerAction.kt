/*
 * Drives many diagnostic screens from one Android CountDownTimer subclass. An integer kind picks
 * the type the untyped target is cast to, and it also picks what each tick and the finish do. Each
 * constructor fixes the total duration and tick interval for its use and stores kind and target.
 * The framework then calls onTick at each interval and onFinish once the duration elapses, unless
 * the timer is cancelled. Ticks mostly refresh countdown text or state on the target, while finish
 * reports timeouts or verdicts; both callbacks read and write the target's own fields.
 */
package app.diagno.timer

import alerts.AlertClickHandler
import android.content.Context
import android.content.IntentFilter
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.DialogFragment
import app.battery.ui.BatteryDialogClickListener
import app.battery.ui.StressVideoDialog
import app.garnevia.net.GarneViaController
import app.diagno.multitouch.MultitouchFragment as DiagnoMultitouchFragment
import kotlinx.coroutines.flow.MutableStateFlow
import app.recorder.CameraVideoController
import app.util.AppHelper
import app.diagnostic.selvavik.SelvaVikDialogFragment
import devicereport.ScreenFactory
import `in`.dortavel.cdp.ui.composeScreens.qrVerification.QrVerificationViewModel
import `in`.dortavel.diagno.connectivity.ui.test.nfc.NfcActivity
import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.timer.CshTimer
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.display.ui.tests.multitouchquick.CshQuickMultitouchFragment
import `in`.dortavel.diagno.sensors.ui.tests.ivr.IvrDialogClickListener
import `in`.dortavel.diagno.sensors.ui.tests.ivr.IvrTestFragment
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.util.Misc
import `in`.dortavel.diagno.ui.network.databinding.CshActivityNfcBinding
import `in`.dortavel.localization.core.LocalizationUtility
import `in`.dortavel.udid_core.otp.OtpGeneratorActivity
import java.text.MessageFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import multitouch.MultitouchFragment
import otp.OtpGeneratorFragment
import fb.CecUiState

class TimerAction : CountDownTimer {

    // Selects which owner this timer drives and how it reacts to ticks and finish.
    val kind: Int
    /**
     * Each branch casts this to the class its kind expects, so a kind paired with a target of
     * another type fails with ClassCastException the first time a callback casts it.
     */
    val target: Any?

    constructor(kind: Int, target: Any?) : super(Long.MAX_VALUE, 1000L) {
        this.kind = kind
        this.target = target
    }

    /**
     * Runs for the given milliseconds with one-second ticks; the constructor taking the target
     * first behaves the same apart from argument order.
     */
    constructor(millis: Long, target: Any?, kind: Int) : super(millis, 1000L) {
        this.kind = kind
        this.target = target
    }

    /**
     * Any DialogFragment gets a fixed 60-second run with one-second ticks; the kind passed in
     * still decides how the target is cast.
     */
    constructor(target: DialogFragment, kind: Int) : super(60000L, 1000L) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, millis: Long, kind: Int) : super(millis, 1000L) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 2 ticks every 100 ms so the CshTimer can count in tenths of a second over a duration
     * the caller chooses.
     */
    constructor(millis: Long, timer: CshTimer) : super(millis, 100L) {
        this.kind = 2
        this.target = timer
    }

    /**
     * Kind 1 runs for 10 seconds, but its ticks do nothing, so only the verdict reached in
     * onFinish matters.
     */
    constructor(controller: GarneViaController) : super(10000L, 1000L) {
        this.kind = 1
        this.target = controller
    }

    /**
     * The interval equals the duration and kind 0 ignores ticks, so the 15 seconds act as a single
     * timeout.
     */
    constructor(fragment: SelvaVikDialogFragment) : super(15000L, 15000L) {
        this.kind = 0
        this.target = fragment
    }

    /**
     * Runs once when the duration elapses; kind 7 and every kind without a branch here, such as 3,
     * 4, 5 and 11, do nothing at finish.
     */
    override fun onFinish() {
        when (kind) {
            0 -> {
                val receiver = target as SelvaVikDialogFragment
                // The alert appears only if sensors are still not ready when the countdown ends
                // and the fragment still has a context; otherwise finishing is silent.
                if (!receiver.sensorsReady) {
                    val ctx: Context? = receiver.context
                    if (ctx != null) {
                        val resources = LocalizationUtility
                        val name = ctx.resources
                        val localizedContext = resources.getLocalizedResources(ctx, name)

                        val okText = localizedContext.getString(R.string.ok)
                        val message = localizedContext.getString(R.string.dear_user)

                        // The returned dialog is stored on the fragment, replacing any dialog
                        // reference it held before.
                        receiver.dialog = AlertDialogHelper.showAlertDialogAndReturn(
                            ctx,
                            message,
                            null,
                            okText,
                            false,
                            null,
                            AlertClickHandler(22, receiver),
                            ScreenFactory(22),
                            false
                        )
                    }
                }
                Unit
            }

            1 -> {
                val receiver = target as GarneViaController
                val handler = receiver.resultHandler

                receiver.recorder.stop()

                // Integer division of the truncated total by the sample count: a total of 10490
                // over 10 samples gives 1049.
                val avgAmplitude =
                    receiver.amplitude.toInt() / receiver.sampleIndex
                val expected = receiver.frequency.toDouble()

                // Tolerance is 5% of the expected value, truncated to a whole number: 1000 gives
                // 50, and 990 gives 49.
                val delta = (expected * 5.0 / 100).toInt().toDouble()

                val min = expected - delta
                val max = expected + delta

                // min and max feed only this log line; the check below recomputes the same bounds.
                val logMessage = "$min $avgAmplitude $max"
                CshLogger.d("IxneLixMicFrequency: avg freq", logMessage)

                // Both bounds are exclusive: with an expected value of 1000, an average of 1049
                // passes, while 1050 or 950 fails.
                if (avgAmplitude.toDouble() > expected - delta &&
                    avgAmplitude.toDouble() < expected + delta
                ) {
                    handler.invoke(TestResultStatus.SUCCESS, DiagnoState.Completed)
                } else {
                    handler.invoke(
                        TestResultStatus.FAIL(
                            ResultFailReason.NONE
                        ),
                        DiagnoState.Failed
                    )
                }
                Unit
            }

            2 -> {
                val receiver = target as CshTimer
                // An initialTime of -1 suppresses the finish callback, and a null callback is
                // skipped.
                if (receiver.initialTime != -1L) {
                    val cb = receiver.callback
                    cb?.onTimerFinished()
                }
                Unit
            }

            6 -> {
                val receiver = target as CameraVideoController
                // The label is set to 0s here because ticks stop before the remaining time reaches
                // zero; resources are released before the TIMEOUT result is reported.
                receiver.recordingDurationText.value = "0s"
                receiver.releaseResources()
                receiver.reportTestResult(ResultFailReason.TIMEOUT)
                Unit
            }

            7 -> {}

            8 -> {
                val receiver = target as NfcActivity
                val binding: CshActivityNfcBinding = receiver.binding
                val resources = LocalizationUtility
                val name = receiver.resources
                val localizedContext = resources.getLocalizedResources(receiver, name)

                val timeoutMessage = localizedContext.getString(R.string.timeout)
                binding.tvTimer.text = timeoutMessage

                // An earlier fail reason is kept; TIMEOUT is filled in only when none was
                // recorded, so finishWithFailReason always sees some reason.
                if (receiver.failReason == null) {
                    receiver.failReason = ResultFailReason.TIMEOUT
                }

                receiver.finishWithFailReason()
                Unit
            }

            9 -> {
                val receiver = target as IvrTestFragment
                val binding = receiver.binding
                // Timeout swaps the countdown for the recall option: the SMS option is hidden and
                // disabled, and recall gets a listener built from the fragment and 0.
                binding.cshResendOtpMsg.text = ""
                binding.cshGetOtpOnRecall.visibility = View.VISIBLE
                binding.cshGetOtpOnSms.visibility = View.GONE
                binding.cshGetOtpOnRecall.isEnabled = true
                binding.cshGetOtpOnSms.isEnabled = false
                binding.cshGetOtpOnRecall.setOnClickListener(
                    IvrDialogClickListener(receiver, 0),
                )
                Unit
            }

            10 -> {
                val receiver = target as StressVideoDialog
                val model = receiver.viewModel
                // Battery data is refreshed before the final check, in the same order each tick
                // uses.
                if (model != null) {
                    model.setBatteryData()
                }
                // The final check passes false, where ticks pass true. A failure shows the
                // overheat screen. A pass stops the timer, marks the test completed and turns the
                // dialog into a passed screen with a rewired continue button.
                if (!receiver.checkTestResults(false)) {
                    receiver.showOverheatFailure()
                } else {
                    receiver.cancelTimer()
                    receiver.updateInfoViews(true)
                    val vm = receiver.viewModel
                    if (vm != null) {
                        vm.onTestCompleted(true)
                    }
                    val videoBinding = receiver.binding
                    videoBinding.manualFailView.visibility = View.VISIBLE
                    videoBinding.cecStatusImg.setImageResource(R.drawable.vector_assets_icon_passed)
                    videoBinding.cshTitle.setText("Stress Test Passed")
                    videoBinding.cshSubtitle.setText(
                        "The test has been marked as passed as the device has not exceeded the threshold limits.",
                    )
                    videoBinding.btnContinue.setOnClickListener(
                        BatteryDialogClickListener(receiver, 1),
                    )
                }
                Unit
            }

            else -> {}
        }
    }

    /**
     * Runs at every interval set by the constructor; kinds 0 and 1 ignore ticks, and any kind
     * below 0 or above 11 falls to the OtpGeneratorActivity branch.
     */
    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0, 1 -> {}

            2 -> {
                val receiver = target as CshTimer
                // Stored in tenths of a second and reported plus one: 250 ms left is stored as 2
                // and reported as 3, so the last tick above zero reports at least 1.
                receiver.remainingTime = millisUntilFinished / 100
                val callback = receiver.callback
                callback?.onTimerTick(receiver.remainingTime + 1L)
            }

            // Kinds 3, 4 and 5 do the same for three fragment classes, hiding the system UI again
            // on every tick while the timer runs.
            3 -> {
                val binding = (target as MultitouchFragment).binding
                val root = binding.root
                Misc.hideSystemUI(root)
            }

            4 -> {
                val binding = (target as CshQuickMultitouchFragment).binding
                val root = binding.root
                Misc.hideSystemUI(root)
            }

            5 -> {
                val diagnoFragment = target as DiagnoMultitouchFragment
                val binding = diagnoFragment.binding
                val root = binding.root
                Misc.hideSystemUI(root)
            }

            6 -> {
                val controller = target as CameraVideoController
                val valueText = controller.recordingDurationText
                // Whole seconds, truncated: 4999 ms left shows 4s.
                val duration = millisUntilFinished / 1000
                valueText.value = MessageFormat.format("{0}s", duration)
            }

            7 -> {
                val secondsLeft = (millisUntilFinished / 1000).toInt()
                val model = target as QrVerificationViewModel
                val state = model._uiState as MutableStateFlow<CecUiState>
                val oldState = state.value
                // Only the seconds field varies here, with the minutes fixed at 00: 7 seconds
                // shows 00:07.
                val timerText =
                    String.format("00:%02d", secondsLeft)
                // A copy of the current state carrying the new timer text is written back to the
                // flow, so collectors receive one update per tick.
                val newState = CecUiState.copy(oldState, false, null, false, false, false, timerText, null, null, null, null, null, null, false, 0xFEF8)
                state.value = newState
            }

            8 -> {
                val temp = target as NfcActivity
                val binding = temp.binding
                binding.tvTimer.text = MessageFormat.format("{0}s", millisUntilFinished / 1000)
            }

            9 -> {
                val secondsLeft = (millisUntilFinished / 1000L).toInt()
                val fragment = target as IvrTestFragment
                val ctx: Context? = fragment.context
                // The text is set only while the fragment has a context, which also keeps
                // requireActivity from throwing.
                if (ctx != null) {
                    val binding = fragment.binding
                    val textView = binding.cshResendOtpMsg
                    val loc = LocalizationUtility
                    val activity = fragment.requireActivity()
                    val res = activity.resources
                    val resolved = loc.getLocalizedResources(ctx, res)
                    val remaining = resolved.getString(R.string.secs_remaining, secondsLeft)
                    textView.text = remaining
                }
                val prefs = fragment.pref
                // A rejected call ends the test at the next tick; missing preferences count as not
                // rejected.
                if (prefs?.getBoolean("is_call_rejected", false) == true) {
                    fragment.finishTest()
                }
            }

            10 -> {
                // Seconds remaining, split for display: 125 gives 2 minutes and 5 seconds.
                val elapsedSeconds = (millisUntilFinished / 1000).toInt()
                val dialog = target as StressVideoDialog
                val model = dialog.viewModel
                if (model != null) {
                    model.setBatteryData()
                }
                // The label is written only once the views exist and the dialog is visible, but
                // battery data and the result check run on every tick regardless.
                if (dialog.itemsInflated && dialog.isVisible) {
                    val minutes = elapsedSeconds / 60
                    val seconds = elapsedSeconds % 60

                    val ctx = dialog.context
                    val temperature: String = if (ctx != null) {
                        // Registering a null receiver returns the last battery broadcast without
                        // subscribing. Its temperature extra is in tenths of a degree, so 352
                        // shows 35.2, and a missing extra shows 0.0.
                        val batteryIntent =
                            ctx.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
                        val temp = batteryIntent?.getIntExtra("temperature", 0) ?: 0
                        (temp.toFloat() / 10.0f).toString()
                    } else {
                        ""
                    }

                    val binding = dialog.binding
                    val minutesText = if (minutes < 10) textutil.leftPad(minutes, "0") else minutes.toString()
                    val secondsText = if (seconds < 10) textutil.leftPad(seconds, "0") else seconds.toString()
                    val display = "$minutesText : $secondsText, ${temperature}°C"
                    binding.cshRemainingTime.text = display
                }
                // Each tick checks with true, while the final check in onFinish passes false.
                if (!dialog.checkTestResults(true)) {
                    dialog.showOverheatFailure()
                }
            }

            11 -> {
                val generator = target as OtpGeneratorFragment
                // A generation failure skips this tick entirely.
                val otp = try {
                    val totp = generator.totpGenerator
                    val secret = generator.secret
                    // getInstance is called only for its effect before sharedPreferences is read;
                    // the stored time difference defaults to 0.
                    AppHelper.getInstance(generator.context)
                    val prefs = AppHelper.sharedPreferences
                    val diff = prefs.getLong("time_difference_key", 0L)
                    totp.generateOtp(secret, diff)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }

                // A new code restarts the count. elapsedTicks goes back to 0 and the refresh
                // period is taken from serverTime. The listener then gets the full period and the
                // new code.
                if (generator.lastOtp != otp) {
                    generator.lastOtp = otp
                    generator.elapsedTicks = 0
                    generator.tickCount++
                    if (generator.tickCount >= 0) {
                        generator.timeToRefresh = generator.serverTime
                        // Converting seconds to seconds leaves the value unchanged, so timeStep
                        // equals timeToRefresh.
                        val timeSeconds = TimeUnit.SECONDS.toSeconds(generator.timeToRefresh)
                        generator.totpGenerator.timeStep = timeSeconds
                        val lis = generator.listener
                        if (lis != null) {
                            lis.onTick(generator.timeToRefresh - generator.elapsedTicks)
                            lis.onOtpGenerated(otp)
                        }
                    }
                } else {
                    // An unchanged code adds one tick. Once tickCount is positive, the listener
                    // sees the period minus the ticks since the last change: a period of 30 after
                    // three unchanged ticks reports 27.
                    generator.elapsedTicks++
                    val elapsed = generator.elapsedTicks
                    if (generator.tickCount > 0) {
                        val lis = generator.listener
                        if (lis != null) {
                            lis.onTick(generator.timeToRefresh - elapsed)
                        }
                    }
                }
                Unit
            }

            else -> {
                val activity = target as OtpGeneratorActivity
                val otp = try {
                    val timer = activity.otpTimer
                    val key = activity.secretKey
                    val diff = activity.timeDifference
                    timer.generateOtp(key, diff)
                } catch (e: Exception) {
                    // A generation failure skips this tick entirely, as in kind 11.
                    return
                }
                // Mirrors kind 11 using the activity's own fields: timerState holds the last code
                // and pendingState counts code changes.
                if (activity.timerState != otp) {
                    activity.timerState = otp
                    activity.elapsedTicks = 0
                    // While pendingState is positive, the expiry countdown and the code are shown;
                    // otherwise timeText is set from a fixed string resource id.
                    activity.pendingState++
                    if (activity.pendingState > 0) {
                        val timeSeconds = TimeUnit.SECONDS.toSeconds(activity.timeToRefresh)
                        activity.otpTimer.timeStep = timeSeconds
                        activity.codeText.text = String.format(
                            Locale.getDefault(),
                            "OTP expire in : %d",
                            activity.timeToRefresh - activity.elapsedTicks,
                        )
                        activity.timeText.setText(
                            String.format(Locale.getDefault(), "%d", otp),
                        )
                    } else {
                        activity.timeText.setText(2131952466)
                    }
                    // The progress view is hidden at the first code change and left alone
                    // afterwards.
                    val progress = activity.progressView
                    if (progress.visibility == View.VISIBLE) {
                        progress.visibility = View.GONE
                    }
                } else {
                    // Unchanged codes advance elapsedTicks, so the expiry text counts down by one
                    // per tick, for example from 30 to 29.
                    activity.elapsedTicks++
                    if (activity.pendingState > 0) {
                        activity.codeText.text = String.format(
                            Locale.getDefault(),
                            "OTP expire in : %d",
                            activity.timeToRefresh - activity.elapsedTicks,
                        )
                        activity.timeText.setText(
                            String.format(Locale.getDefault(), "%d", otp),
                        )
                    }
                }
                Unit
            }
        }
    }
}
