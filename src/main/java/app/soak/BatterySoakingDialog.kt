/*
 * Runs a battery soak test in a full-screen dialog. Starting a run saves the wall-clock time and
 * the battery percentage in preferences, and a stored start time of zero marks that no run is
 * active. updateButtons reads those two values to choose between the start button and the end and
 * fail buttons, and while a run is active it keeps the elapsed-time clock going. submitResult
 * captures the run in a SoakingTestDetailRequest, stores it as JSON, clears both preferences and
 * resumes the view model held by viewModelHolder. The buttons, the timer tick and the reason list
 * are each wired to a helper object that receives this dialog.
 */
package app.soak

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.TaskRunner
import app.diagnostic.collect.LambdaDispatcher
import app.diagnostic.collect.TestBodyViewHolder
import app.soak.ui.RadioOption
import app.soak.ui.RadioOptionAdapter
import app.soak.ui.SoakEventHandler
import common.ViewModelHolder
import com.google.gson.Gson
import devicereport.ScreenFactory
import `in`.dortavel.diagno.core.data.models.SoakingTestDetailRequest
import `in`.dortavel.diagno.core.partData.PartPerformance
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.longduration.ui.databinding.CshBatterySoakingDialogBinding
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.util.Misc
import `in`.dortavel.diagno_longduration.tests.soak.BatterySoakingViewModel
import `in`.dortavel.localization.core.LocalizationUtility
import `in`.dortavel.cec.app.R

class BatterySoakingDialog : DialogFragment() {

    lateinit var binding: CshBatterySoakingDialogBinding
    /**
     * Neither view model field is assigned in this class. viewModel supplies minBatteryLevel and
     * soakingReason, while dispatchResumeState uses the view model inside viewModelHolder instead.
     */
    @JvmField var viewModelHolder: ViewModelHolder? = null
    @JvmField var viewModel: BatterySoakingViewModel? = null
    private var preferenceUtils: PreferenceUtils? = null
    /**
     * Stays null until onViewCreated has a context, so any string lookup made before then yields
     * null.
     */
    @JvmField
    var localizedResources: Resources? = null

    @JvmField
    var pendingReason: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BatterySoakingDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CshBatterySoakingDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Restores the system bars that onViewCreated hid.
        Misc.showSystemUI(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Misc.hideSystemUI(binding.root)
        // Pans the window instead of resizing it when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Every non-text view in the inflated tree hides the keyboard when touched.
        attachTouchListeners(view)
        context?.let {
            localizedResources = LocalizationUtility.getLocalizedResources(it, it.resources)
            binding.bgView.setBackgroundColor(it.getColor(R.color.scan_background))
        }

        // Creates the preferences helper while a context is present, before updateButtons reads
        // from it.
        getPreferenceUtils()
        // Each button gets the same listener type, told apart by an integer from 0 to 4.
        binding.btnStart.setOnClickListener(SoakClickListener(this, 0))
        binding.btnEnd.setOnClickListener(SoakClickListener(this, 1))
        binding.btnFail.setOnClickListener(SoakClickListener(this, 2))
        binding.btnSubmit.setOnClickListener(SoakClickListener(this, 3))
        binding.closeBtn.setOnClickListener(SoakClickListener(this,4))

        // A start time kept in preferences from an earlier session brings back the end and fail
        // buttons and restarts the clock.
        updateButtons()
        setupManualAdapter()
    }

    /**
     * Creates the helper once and caches it. If it was never created and the fragment has no
     * context, casting null throws, so the first call must happen while the fragment is attached.
     */
    fun getPreferenceUtils() = preferenceUtils ?: run {
        context?.let { preferenceUtils= PreferenceUtils(it) }
        preferenceUtils as PreferenceUtils
    }

    fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun updateButtons() {
        val startTime = getPreferenceUtils().getLong(PREF_START_TIME)
        // A stored start time of zero means no run is active, so only the start button shows.
        binding.btnEnd.visibility = if (startTime == 0L) View.GONE else View.VISIBLE
        binding.btnFail.visibility = if (startTime == 0L) View.GONE else View.VISIBLE
        binding.btnStart.visibility = if (startTime == 0L) View.VISIBLE else View.GONE
        if (startTime != 0L) {
            val startBattery = getPreferenceUtils().getInt(PREF_START_BATTERY, 0)
            binding.tvBatteryPer.text = "$startBattery%"
            binding.viewData.visibility = View.VISIBLE
            startTimer()
        } else {
            binding.viewData.visibility = View.GONE
        }
    }

    fun submitResult(reason: String?, isPassed: Boolean, manualCheck: Boolean) {
        // Without a validated connection, a failing result is refused with a toast and nothing is
        // stored or reset. A passing result goes ahead offline.
        if (!hasInternetConnection() && !isPassed) {
            context?.let {
                Toast.makeText(
                    it,
                    localizedResources?.getString(R.string.soak_result_no_internet),
                    Toast.LENGTH_SHORT,
                ).show()
            }
            return
        }
        val startTime = getPreferenceUtils().getLong(PREF_START_TIME)
        val currentTime = System.currentTimeMillis()
        // Both values are percentages. currentBattery is -1 when the battery broadcast is
        // unavailable.
        val startBattery = getPreferenceUtils().getInt(PREF_START_BATTERY, 0).toDouble()
        val currentBattery = getBatteryLevel().toDouble()

        val soakingData = SoakingTestDetailRequest(
            startTime,
            currentTime,
            isPassed,
            manualCheck,
            reason,
            startBattery,
            currentBattery
        )
        val json = Gson().toJson(soakingData)
        // The data is stored only while attached, but the reset below happens either way.
        context?.let { PartPerformance.saveSoakingData(it, json) }

        // Zeroing both keys ends the run, so a later updateButtons shows the start button again.
        getPreferenceUtils().putLong(PREF_START_TIME, 0L)
        getPreferenceUtils().putInt(PREF_START_BATTERY, 0)

        // Passed results resume with handler code 2 and failed ones with code 1.
        if(isPassed) {
            dispatchResumeState(true)
        } else {
            dispatchResumeState(false)
        }

    }

    fun getBatteryLevel(): Int {
        // Registering a null receiver only reads the sticky battery broadcast; it does not
        // subscribe to updates.
        val intent = context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Scales the raw level to a percentage with integer division. For example, level 180 at
        // scale 200 gives 90. A result of -1 means the data was unavailable.
        return if (level == -1 || scale == -1) -1 else (level * 100 / scale)
    }


    private fun setupManualAdapter() {
        val items = arrayListOf<RadioOption>()
        viewModel?.soakingReason?.forEach {
            items.add(RadioOption(it))
        }
        // When the view model gives no reasons, the list gets no layout manager and no adapter.
        if (items.isEmpty()) return
        val adapter =
            RadioOptionAdapter(items, LambdaDispatcher(18, this, items))

        context?.let { binding.manualRecycle.layoutManager = LinearLayoutManager(it) }
        binding.manualRecycle.adapter = adapter
    }


    /**
     * Shows the elapsed run time as hours:minutes:seconds, so 3725 seconds gives 01:02:05. It then
     * posts a TaskRunner to the main looper one second later.
     */
    fun startTimer() {
        binding.tvTime.text = String.format("%02d:%02d:%02d",
            getElapsedSeconds() / 3600,
            (getElapsedSeconds() % 3600) / 60,
            getElapsedSeconds() % 60
        )
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
            TaskRunner(20, this),
            1000 // 1 second
        )
    }

    /**
     * The checks run in order: battery at or above minBatteryLevel (50 when there is no view
     * model), not charging or full, not a force quit, and no validated internet. The first check
     * that fails shows a dialog, and nothing is stored.
     */
    fun startTest(isForceQuit: Boolean) {
        val minBatteryRequired = viewModel?.minBatteryLevel ?: 50
        // An unreadable level of -1 also refuses the start whenever the minimum is zero or more.
        if (getBatteryLevel() < minBatteryRequired) {
            localizedResources?.getString(R.string.battery_min_level, minBatteryRequired)?.let {
                showErrorDialog(it, true)
            }
            return
        }
        val batteryStatus: Intent? = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
            context?.registerReceiver(null, ifilter)
        }
        val chargingStatus = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val isCharging =
            chargingStatus == BatteryManager.BATTERY_STATUS_CHARGING || chargingStatus == BatteryManager.BATTERY_STATUS_FULL
        if (isCharging) {
            showErrorDialog(localizedResources?.getString(R.string.battery_charging_message) ?: "", true)
            return
        }
        if(isForceQuit) {
            showErrorDialog(localizedResources?.getString(R.string.battery_force_quit) ?: "", false)
            return
        }
        // An active network connection blocks the start.
        if (hasInternetConnection()) {
            showErrorDialog(localizedResources?.getString(R.string.battery_internet_error) ?: "", false)
            return
        }
        // Both values are saved before updateButtons runs, so it sees an active run and starts the
        // clock.
        getPreferenceUtils().putLong(PREF_START_TIME, System.currentTimeMillis())
        getPreferenceUtils().putInt(PREF_START_BATTERY, getBatteryLevel())
        updateButtons()
    }

    fun getElapsedSeconds(): Long {
        val startTime = getPreferenceUtils().getLong(PREF_START_TIME)
        // Counts whole seconds since the stored start time. If that start is zero, the result is
        // seconds since the epoch.
        return ((System.currentTimeMillis() - startTime) / 1000)
    }

    fun hasInternetConnection(): Boolean {
        val context = context ?: return false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Both internet capability and validation are required, so a network without working
        // access counts as offline. A detached fragment reports false.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    fun attachTouchListeners(view: View) {
        // Text fields are skipped so that touching one does not hide the keyboard it just opened.
        if (view !is EditText) {
            view.setOnTouchListener(MultiTouchListener(0, this))
        }
        // Recurses through every child so that nested views also get the listener.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childView = view.getChildAt(i)
                attachTouchListeners(childView)
            }
        }
    }
    fun showErrorDialog(message: String, isFailed: Boolean) {
        context?.let {
            // When isFailed is true the button shows the OK label, otherwise the restrict label.
            // The same flag is passed to SoakConfirmAction.
            AlertDialogHelper.showAlertDialog(it, localizedResources?.getString(R.string.battery_soaking_error_title), message,
                if (isFailed) localizedResources?.getString(R.string.error_ok_button) else localizedResources?.getString(R.string.sdk_restrict_button),
                false,null,
                SoakConfirmAction(this,isFailed), ScreenFactory(22), false, null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchResumeState(boolean: Boolean) {
        if (boolean) {
            viewModelHolder?.let {
                val viewModel = it.viewModel as BatterySoakingViewModel
                viewModel.onResume(DiagnoState.Resumed, SoakEventHandler(viewModel, it.testBody as TestBodyViewHolder, 2) as (Boolean) -> Unit)
            }
        } else {
            viewModelHolder?.let {
                val viewModel = it.viewModel as BatterySoakingViewModel
                viewModel.onResume(DiagnoState.Resumed, SoakEventHandler(viewModel, it.testBody as TestBodyViewHolder, 1) as (Boolean) -> Unit)
            }
        }
    }

    companion object {
        private const val PREF_START_TIME = "start_time"
        private const val PREF_START_BATTERY = "start_battery"
    }
}
