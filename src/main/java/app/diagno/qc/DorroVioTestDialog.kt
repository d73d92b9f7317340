/*
 * Shows a half-screen dialog that checks a transaction's test result on the server and lets the
 * user end the test. Once the view exists, it reads colour data saved in preferences and uploads
 * it if there is any. It then requests the status and retries pending answers. Each answer is
 * mapped to a DorroVioState and drawn by showError, which also sends an error log on failure. The
 * host must set viewModel, and sessionStore for the button, before the view is created.
 */
package app.diagno.qc

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.diagnostic.collect.TestBodyViewHolder
import app.support2.MultiTypeHandler
import dorrovio.DorroVioEventHandler
import dorrovio.DorroVioState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.display.tests.qcautoend.DorroVioViewModel
import `in`.dortavel.diagno.display.ui.databinding.CshQcAutoEndtestDialogBinding
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.JarvisLocalRepository
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.jarvisapi.request.JarvisErrorLogReq
import `in`.dortavel.diagno.rest.network.CshNetHelper
import `in`.dortavel.diagno.ui.base.util.Misc
import `in`.dortavel.localization.core.LocalizationUtility

class DorroVioTestDialog : DialogFragment() {

    /**
     * Last state drawn by showError; a repeat of the same state is ignored.
     */
    private var state: DorroVioState? = null

    private lateinit var binding: CshQcAutoEndtestDialogBinding

    /**
     * Counts pending answers across all retries and is never reset here, so the limit covers every
     * status request the dialog makes.
     */
    private var refreshCount = 0

    /**
     * Main-thread handler that runs the delayed status retries; its queue is cleared in
     * onDestroyView and when the button is pressed.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Pending answers at which retrying stops: with 4, three retries are scheduled and the fourth
     * pending answer is shown as an error.
     */
    @JvmField var refreshCountLimit: Int = 4

    /**
     * Must hold a DorroVioViewModel first and a TestBodyViewHolder second, because the button
     * handler casts them.
     */
    @JvmField var sessionStore: MultiTypeHandler? = null

    /**
     * Set by the host; while it is null, onViewCreated sends nothing and loadPddStatus returns at
     * once.
     */
    var viewModel: DorroVioViewModel? = null

    var repository: JarvisRepository? = null

    private var txnId: String? = null

    private var prefs: PreferenceUtils? = null

    private var localizedResources: Resources? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.HalfScreenDialog)
        val application = requireActivity().application
        repository = JarvisRepository(application)
        activity?.let { activity ->
            val preferenceUtils = PreferenceUtils(activity)
            val ipAddress = preferenceUtils.ipAddress
            ipAddress?.let {
                val application = activity.application
                JarvisLocalRepository(application, ipAddress)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CshQcAutoEndtestDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Restores the system bars hidden in onViewCreated.
        Misc.showSystemUI(binding.root)
    }

    override fun onDestroyView() {
        // Drops pending retries so that none of them touches the binding after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Creates the preferences helper once and reuses it. If it is called while detached with
     * nothing cached, the cast of null throws, so callers must be attached.
     */
    fun getPrefs(): PreferenceUtils {
        if (prefs == null) {
            context?.let {
                prefs = PreferenceUtils(it)
            }
        }
        return prefs as PreferenceUtils
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Misc.hideSystemUI(binding.root)
        val activity = activity ?: return
        localizedResources =
            LocalizationUtility.getLocalizedResources(activity, activity.resources)
        val prefsData = getPrefs()
        txnId = null
        val currentActivity = this.activity
        if (currentActivity != null) {
            txnId = JarvisRepository.getTxnId(currentActivity.application)
            if (txnId.isNullOrEmpty()) {
                Toast.makeText(currentActivity, "Txn id can't be null", Toast.LENGTH_LONG).show()
            }
        }
        binding.errorView.setBackgroundColor(activity.getColor(R.color.colorTransparentBlack))
        // With the default "null" string, Gson returns a null map, so the upload is skipped and
        // the status is asked for at once.
        var sensorResult = prefsData.getString("color_time_data", "null") ?: ""
        viewModel?.let { viewModel ->
            if (txnId.isNullOrEmpty()) {
                context?.let {
                    Toast.makeText(it, "Txn id can't be null", Toast.LENGTH_LONG).show()
                }
                return
            }
            var sensorMap: Map<String, String>? = null
            try {
                sensorMap = Gson().fromJson(sensorResult, object : TypeToken<Map<String, String>>() {}.type)
            } catch (ex: Exception) {
                // unparsable data is treated as if there were none
            }
            // An empty or missing map skips the upload.
            if (!sensorMap.isNullOrEmpty()) {
                repository?.sendColorData(txnId!!, sensorMap)?.asLiveData(viewModel.viewModelScope.coroutineContext)
                    ?.observe(this@DorroVioTestDialog, Observer {
                        // once the colour data is sent (or could not be), the images' results are asked for
                        if (it.status != Resource.Status.LOADING) loadPddStatus()
                    })
            } else {
                loadPddStatus()
            }
        }
    }

    fun loadPddStatus() {
        val viewModel = viewModel ?: return
        context ?: return
        if (txnId.isNullOrEmpty()) {
            context?.let {
                Toast.makeText(
                    it,
                    localizedResources?.getString(R.string.csh_txn_validation),
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }
        repository?.requestJarvisPddStatus(txnId!!)
            ?.asLiveData(viewModel.viewModelScope.coroutineContext)?.observe(
                this@DorroVioTestDialog,
                Observer { result ->
                    // As LanvoNia's image check: pending answers are asked again 5 s on, up to refreshCountLimit.
                    when {
                        // Because showError ignores a repeated state, only the first request's
                        // LOADING draws the scanning view; retries leave it as it is.
                        result.status == Resource.Status.LOADING -> showError(null, DorroVioState.SCANNING)
                        result.status == Resource.Status.ERROR -> showError(CshNetHelper.INSTANCE.getErrorMessageAndCode(result.errorResponse), DorroVioState.ERROR)
                        result.data?.status == "passed" -> showError(null, DorroVioState.COMPLETED)
                        // refreshCount grows only for pending answers, since && stops before the
                        // increment otherwise. With limit 4, pending answers 1 to 3 give counts 1
                        // to 3 and each schedules a retry 5000 ms later. The fourth gives 4, which
                        // is not below 4, so it falls through to the error branch with the message
                        // "pending".
                        result.data?.status == "pending" && ++refreshCount < refreshCountLimit -> handler.postDelayed({ loadPddStatus() }, 5000)
                        else -> showError(result.data?.status, DorroVioState.ERROR)
                    }
                })
    }

    /**
     * Draws the state's text, colour and button, sends an error log for ERROR, then rebinds the
     * button's listener. Nothing happens when currentState equals the last drawn state, so a
     * second ERROR with a different message is not shown.
     */
    fun showError(
        msg: String?,
        currentState: DorroVioState
    ) {
        if (state == currentState) return
        state = currentState
        when (currentState) {
            DorroVioState.SCANNING -> {
                binding.tvError.text =
                    localizedResources?.getString(R.string.csh_colortest_auto_end_test_scan)
                binding.skipBtn.setText(
                    localizedResources?.getString(R.string.csh_color_test_cancel)
                )
                context?.let {
                    binding.errorView.setBackgroundColor(it.getColor(R.color.scan))
                }
                binding.skipBtn.visibility = View.GONE
            }

            DorroVioState.COMPLETED -> {
                binding.tvError.text =
                    localizedResources?.getString(R.string.csh_colortest_auto_end_test_completed)
                binding.skipBtn.setText(
                    localizedResources?.getString(R.string.csh_color_test_cancel)
                )
                context?.let {
                    binding.errorView.setBackgroundColor(it.getColor(R.color.completetint))
                }
                binding.skipBtn.visibility = View.VISIBLE
            }

            DorroVioState.ERROR -> {
                var errorMsg = localizedResources?.getString(R.string.csh_colortest_auto_end_test_error, msg)
                binding.tvError.text = errorMsg
                binding.skipBtn.setText(
                    localizedResources?.getString(R.string.csh_continue)
                )
                binding.tvTxnId.text = txnId
                context?.let {
                    binding.errorView.setBackgroundColor(it.getColor(R.color.errorTint))
                }
                binding.skipBtn.visibility = View.VISIBLE
                val errorText = msg ?: ""
                val localizedError = errorMsg ?: ""
                var apiMsg = txnId
                if (viewModel != null && context != null) {
                    // The log is sent only while a view model and context exist, and a missing
                    // session id means no request.
                    val cdpSessionId = getPrefs().cdpSessionId
                    var logSent = false
                    if (cdpSessionId != null) {
                        val errorJarvisApiReq =
                            JarvisErrorLogReq(cdpSessionId, apiMsg, errorText, localizedError, null)
                        // The empty observer is still needed: asLiveData collects its flow only
                        // while the LiveData has an active observer, so without it the log request
                        // would not run.
                        repository?.sendErrorLog(errorJarvisApiReq)
                            ?.asLiveData(viewModel!!.viewModelScope.coroutineContext)?.let { liveData ->
                                liveData.observe(
                                    this@DorroVioTestDialog,
                                    Observer { result ->
                                    })
                                // logSent becomes true once the request is observed, whatever its
                                // outcome.
                                logSent = true
                            }
                    }
                    // no session id or no request: tell the user the log could not be sent
                    if (!logSent) {
                        context?.let {
                            Toast.makeText(
                                it,
                                localizedResources?.getString(R.string.csh_session_validation),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
        // The listener is replaced each time a state is drawn, and it reads state when pressed, so
        // it follows the state shown last.
        binding.skipBtn.setOnActiveListener {
            // Cancels any waiting retry before ending the test.
            handler.removeCallbacksAndMessages(null)
            // The row's listener (the view model and holder) ends the test: completed once the images passed, else failed.
            sessionStore?.let { DorroVioEventHandler(it.first as DorroVioViewModel, it.second as TestBodyViewHolder, if (state == DorroVioState.COMPLETED) 2 else 1).invoke(null) }
        }
    }
}
