/*
 * Runs a full-screen stress-test dialog. On attach it forces the window to full brightness. When
 * the view is built it takes the BrineVexViewModel from the controller's stress holder and adds
 * one status row per stress parameter. On start it works in one of two modes: with the
 * "show_battery_popup" argument it pauses the view model and shows an input view; without it, it
 * raises media volume, loops a bundled video and starts a TimerAction for the stress duration.
 * checkTestResults, showOverheatFailure and closeBySystem end a run, and teardown stops the timer
 * and restores the saved brightness.
 */
package app.battery.ui

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.diagno.timer.TimerAction
import common.ViewModelHolder
import app.stress.ui.StressViewHolder
import `in`.dortavel.diagno.core.partData.PartPerformance
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.longduration.ui.databinding.CshStressItemBinding
import `in`.dortavel.diagno.longduration.ui.databinding.CshVideoPlayerFragmentBinding
import `in`.dortavel.diagno.ui.base.theme.CshTheme
import `in`.dortavel.diagno_longduration.tests.battery.BrineVexViewModel
import `in`.dortavel.diagno_longduration.types.StressParameter
import `in`.dortavel.localization.core.LocalizationUtility
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StressVideoDialog : DialogFragment() {

    companion object {
        /**
         * A null time gives an empty string. Otherwise "hh" is a 12-hour clock with an AM/PM
         * marker in the default locale, so 13:05:09 shows as "01:05:09 PM".
         */
        fun formatTime(time: Long?): String {
            if(time == null) {
                return ""
            }
            return SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault()).format(
                Date(time)
            )
        }
    }

    /**
     * This is assigned only in onCreateView, so any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CshVideoPlayerFragmentBinding
    /**
     * Cleared by closeBySystem and onDetach, so later controller lookups in this class are
     * skipped.
     */
    @JvmField var controller: ViewModelHolder? = null
    /**
     * Set only in onCreateView from the popup dialog's batteryViewModel. If it is still null,
     * onViewCreated dismisses the dialog.
     */
    var viewModel: BrineVexViewModel? = null
    private var timer: TimerAction? = null
    private var stressTestTime = 0L
    /**
     * Holds the brightness from before it was forced to full. It is not overwritten when the
     * current value is already 1.0, so the restore in onDestroy uses the earlier value.
     */
    private var savedBrightness: Float? = null
    /**
     * Becomes true as soon as one stress row is inflated, even if that row's title is never set.
     */
    var itemsInflated: Boolean = false
    private var showBatteryPopup: Boolean = false


    /**
     * Fields that are null in the display data appear as "null" in the text (for example "null%"),
     * while formatTime turns a null time into an empty string. Passing true gives two steps;
     * passing false adds the overheating step, for three steps separated by blank lines. Every
     * call in this class passes false.
     */
    fun updateInfoViews(showReevaluateText: Boolean) {

        val data = viewModel?.getTestDisplayData()

        binding.tvStartTime.text = "Start Time : ${formatTime(data?.initTime)}"
        binding.tvEndTime.text = "End Time : ${formatTime(data?.lastTime)}"
        binding.tvInitBattery.text = "Initial Battery Level : ${data?.initBattery}%"
        binding.tvFinalBattery.text = "Final Battery Level : ${data?.lastBattery}%"

        binding.tvInitialBatteryTemp.text = "Initial Battery Temp :${data?.initBatteryTemp}"
        binding.tvFinalBatteryTemp.text =
            "Final Battery Temp :${data?.lastBatteryTemp}"
        val resultSteps = mutableListOf<String?>()
        resultSteps.add("Click on the \"Continue\" button below, and then on the summary screen to generate the QR code.")
        resultSteps.add("To evaluate the device again, kindly click on the \"Re-evaluate\" button on the QR screen.")

        val steps = if (showReevaluateText) {
            resultSteps.joinToString("\n\n") { it.orEmpty() }
        } else {
            resultSteps.add("In case of \"Overheating\", keep the phone idle for 30 minutes and then re-evaluate the device.")
            resultSteps.joinToString("\n\n") { it.orEmpty() }
        }
        binding.tvSteps.text = steps
    }

    /**
     * Calls requireActivity, so it works only while attached. That holds in onAttach and
     * onDestroy, where it is called.
     */
    private fun setScreenBrightness(brightness: Float) {
        val window = requireActivity().window
        val params = window.attributes

        if (params.screenBrightness != 1.0f) {
            savedBrightness = params.screenBrightness
        }

        // Set the new screen brightness
        params.screenBrightness = brightness

        // Apply the changes to the window
        window.attributes = params
    }

    // Function to check the values of battery, temperature and cpu. Returns true if values are ok
    fun checkTestResults(beforeTime: Boolean): Boolean {
        // The checks run only while a context exists, and return true otherwise. Battery is
        // checked first, then CPU, then temperature, and only the first failure is recorded. Only
        // an explicit false counts as a failure, so a null viewModel passes every check. Each
        // failure stores its reason under "sefr" and fills in the info views. beforeTime changes
        // only the battery wording.
        context?.run {
            if(viewModel?.checkPreBatteryResult() == false) {
                updateInfoViews(false)
                PartPerformance.setData("sefr", "Battery drop", this)
                binding.cshTitle.text = if (beforeTime) "Battery Threshold exceeded before time" else "Battery Threshold Exceeded"
                binding.cshSubtitle.text = if (beforeTime) "The test has been marked as failed as the Battery threshold has been exceeded before the given time" else "The test has been marked as failed as the Battery Threshold has been exceeded"
                return false
            } else if (viewModel?.checkPreCpuResult() == false) {
                updateInfoViews(false)
                PartPerformance.setData("sefr", "CPU usage", this)
                binding.cshTitle.text ="Overheating Detected"
                binding.cshSubtitle.text = "The test has been marked as failed as we have detected \u201cOverheating\u201d in the device."
                return false
            } else if(viewModel?.checkPreTemperatureResult() == false) {
                updateInfoViews(false)
                PartPerformance.setData("sefr", "Battery temperature", this)
                binding.cshTitle.text ="Overheating Detected"
                binding.cshSubtitle.text = "The test has been marked as failed as we have detected \u201cOverheating\u201d in the device."
                return false
            }
            return true
        }
        return true
    }

    /**
     * Stores the overheated flag and stops the timer before completing the test, so no further
     * ticks arrive after the failure is shown. Continue is then wired to the click listener with
     * code 2.
     */
    fun showOverheatFailure() {
        viewModel?.preference?.putBoolean("is_overheated", true)
        cancelTimer()
        viewModel?.onTestCompleted(true)
        binding.manualFailView.visibility = View.VISIBLE
        binding.cecStatusImg.setImageResource(R.drawable.ic_failed)
        binding.btnContinue.setOnClickListener(BatteryDialogClickListener(this@StressVideoDialog, 2))

    }


    /**
     * Cancels the timer and dismisses the dialog. It records the reason through the stress
     * holder's fragment and completes the test as closed by the system. Clearing the controller
     * afterwards stops these steps from repeating through it.
     */
    fun closeBySystem() {
        cancelTimer()
        dismiss()
        controller?.run {
            (stressHolder as StressViewHolder).fragment?.run {
                PartPerformance.setData("sefr", "Close by system", this)
            }
            (testViewModel as? BrineVexViewModel)?.onTestCompleted(false, true)
        }
        controller = null
    }


    /**
     * Can be called repeatedly: after the first call the timer is null and the next call does
     * nothing.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs at attach time, so the brightness saved for restoring is the window's value before
        // the dialog appeared.
        setScreenBrightness(1f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is built, for the full-screen style to apply.
        setStyle(STYLE_NORMAL, app.diagno_ui.R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CshVideoPlayerFragmentBinding.inflate(layoutInflater, null, false)
        // getBoolean returns false for a missing key, so this throws only when the fragment has no
        // arguments at all.
        showBatteryPopup = arguments?.getBoolean("show_battery_popup") ?: throw IllegalStateException("Use newInstance method to create Dialog")

        // Rows are built only when the controller and the holder's popupDialog are set.
        // batteryViewModel!! throws if that dialog has no view model.
        controller?.run {
            with(stressHolder as StressViewHolder) {
                popupDialog?.run {
                    val brineVexViewModel = batteryViewModel!!
                    val parentLayout = binding.cshComponentLayout
                    viewModel = brineVexViewModel
                    // Clearing the layout first keeps rows from doubling when the view is created
                    // again.
                    parentLayout.removeAllViews()
                    val stressParameters = brineVexViewModel.stressParameters
                    val layoutInflater = LayoutInflater.from(parentLayout.context)
                    // Inflating with attachToParent true adds each row to the layout straight
                    // away, so every parameter gets a row before its title is set.
                    for (t in stressParameters) {
                        val stressItemBinding =
                            CshStressItemBinding.inflate(
                                layoutInflater, parentLayout,
                                true
                            )
                        itemsInflated = true
                        stressItemBinding.viewModel = brineVexViewModel
                        stressItemBinding.executePendingBindings()
                        // Without an activity the row stays in the layout but gets no localized
                        // title and no status.
                        val activity = activity?: continue
                        val textView = stressItemBinding.testTitle
                        when (t) {
                            StressParameter.BATTERY -> {
                                textView.text = LocalizationUtility.getLocalizedResources(
                                    activity,
                                    activity.resources
                                ).getString(R.string.csh_display_battery)
                                stressItemBinding.currentStatus = brineVexViewModel.batteryStatus
                            }

                            StressParameter.TEMPERATURE -> {
                                textView.text = LocalizationUtility.getLocalizedResources(
                                    activity,
                                    activity.resources
                                ).getString(R.string.csh_battery_temp)
                                stressItemBinding.currentStatus = brineVexViewModel.temperatureStatus
                            }

                            StressParameter.CPU -> {
                                textView.text = LocalizationUtility.getLocalizedResources(
                                    activity,
                                    activity.resources
                                ).getString(R.string.csh_cpu)
                                stressItemBinding.currentStatus = brineVexViewModel.cpuStatus
                            }

                            else -> continue
                        }

                    }
                }
            }
        }



        // Applies the shared theme's primary and text colors to the toolbar.
        val theme = CshTheme.INSTANCE
        binding.toolbar.setBackgroundColor(theme.colors.primary)
        binding.toolbarTitle.setTextColor(theme.colors.text)

        // system skip menu
        binding.btnSkip.visibility = View.GONE

        return binding.root
    }

    override fun onDestroy() {
        cancelTimer()

        // reset brightness
        savedBrightness?.run { setScreenBrightness(this) }

        super.onDestroy()
    }

    override fun onDetach() {
        // Stops the looping video so it does not keep playing after the fragment leaves its
        // activity.
        binding.localVideoView.stopPlayback()
        controller = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // An interrupted result skips the volume change, the video and the timer.
        if(viewModel?.isResultEntrupted == true) return

        // max system media volume
        try {
            (context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager).run {
                setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                    AudioManager.FLAG_ALLOW_RINGER_MODES
                )
            }
        } catch (e: Exception) {

        }

        binding.manualFailView.visibility = View.GONE
        // Popup mode pauses the view model and shows the input view, with no video and no timer.
        if(showBatteryPopup) {
            viewModel?.onPause(DiagnoState.Paused) { }
            binding.inputView.visibility = View.VISIBLE
        } else {
            binding.inputView.visibility = View.GONE
            try {
                // Builds an android.resource URI for the raw resource stress_test_video in this
                // app's package.
                binding.localVideoView.setVideoURI(Uri.parse("android.resource://" + context?.packageName + "/raw/stress_test_video"))
                binding.localVideoView.visibility = View.VISIBLE
                // Disabling the view stops touches from controlling playback.
                binding.localVideoView.isEnabled = false

                binding.localVideoView.setOnPreparedListener(LoopingPlayerListener())

                binding.localVideoView.start()
                // Returning true marks a playback error as handled, and the test is then closed as
                // ended by the system.
                binding.localVideoView.setOnErrorListener { _, _, _ ->
                    closeBySystem()
                    true
                }

            } catch (e: Exception) {
                // Any failure while setting up the video also ends the test as closed by the
                // system.
                closeBySystem()
            }

            viewModel?.run {
                stressTestTime = getStressTestTimeInMilli().toLong()
                // Clears earlier saved data so the new run starts from empty data.
                clearSavedData()

                // Cancelling first ensures that a repeated onStart, for example after the app
                // comes back to the foreground, never leaves two timers running.
                cancelTimer()

                timer = TimerAction(this@StressVideoDialog, stressTestTime, 10)
                timer?.start()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.executePendingBindings()
        binding.lifecycleOwner = viewLifecycleOwner

        // Without a view model there is nothing to show. The submit listener below is still
        // attached after dismiss is called.
        if (viewModel == null) {
            dismiss()
        }

        // Submit uses the shared click listener with code 0, while showOverheatFailure wires
        // Continue with code 2.
        binding.btnSubmit.setOnClickListener(BatteryDialogClickListener(this, 0))
    }
}
