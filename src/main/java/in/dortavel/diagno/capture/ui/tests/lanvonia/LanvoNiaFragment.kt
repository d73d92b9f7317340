/*
 * Shows a full-screen dialog that polls an image-verification status for the transaction id kept
 * in preferences, and lets the user swipe on once a final result is shown. onCreate builds the
 * repository, and onViewCreated resolves localized resources, sets the app-key flag in beta and
 * makes the first status request. Each result goes through handleJarvisImgStatus into showError,
 * which redraws the banner and the swipe button. "pending" results re-poll after five seconds on
 * mainHandler until a counter reaches maxErrCount, and onDismiss drops any queued re-poll.
 */
package `in`.dortavel.diagno.capture.ui.tests.lanvonia

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.lanvonia.PddImageState
import app.lanvonia.LanvoNiaListener
import `in`.dortavel.diagno.capture.tests.lanvonia.LanvoNiaViewModel
import `in`.dortavel.diagno.capture.ui.R
import `in`.dortavel.diagno.capture.ui.databinding.CshFragmentLanvoNiaBinding
import `in`.dortavel.diagno.core.utils.DiagnoIntEnv
import `in`.dortavel.diagno.core.utils.DiagnoIntegrationUrls
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.jarvisapi.response.PddImgStatusResponse
import `in`.dortavel.diagno.rest.network.CshNetHelper
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.util.Misc
import `in`.dortavel.localization.core.LocalizationUtility

@Keep
class LanvoNiaFragment : DialogFragment() {
    private lateinit var binding: CshFragmentLanvoNiaBinding
    private lateinit var viewModel: LanvoNiaViewModel
    private var localizedResources: Resources? = null

    private var preferencesUtils: PreferenceUtils? = null
    private var repository: JarvisRepository? = null

    /**
     * Limit on "pending" results before giving up; setChangeListener replaces the default 4 with
     * viewModel.apiErrCount. With 4, the first three "pending" results re-poll and the fourth
     * shows FAILED.
     */
    private var maxErrCount = 4
    /**
     * Counts "pending" results across all polls and retries; nothing here resets it.
     */
    private var currentCount = 0
    /**
     * Last state drawn by showError, so a repeated identical state does not redraw the banner.
     */
    private var previousState: PddImageState? = null

    private var listener: LanvoNiaListener? = null

    /**
     * Runs the delayed re-poll on the main thread; onDismiss clears its queue.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val BOX_TXN_ID = "box_txn_id"
        private const val IS_X_APP_KEY = "IS-X-APP-KEY"

        @Keep
        fun newInstance(viewModel: LanvoNiaViewModel): LanvoNiaFragment =
            LanvoNiaFragment().apply {
                // viewModel is assigned only here; a copy the system recreates closes in onCreate.
                this.viewModel = viewModel
            }

        /** The status observer's callback (Java's DispatchFunction1 0). */
        @JvmStatic fun handleJarvisImgStatus(fragment: LanvoNiaFragment, resource: Resource<PddImgStatusResponse>): Any {
            fragment.handleJarvisImgStatus(resource)
            return Unit
        }

        /** The delayed re-poll (Java's DispatchFunction0 0). */
        @JvmStatic fun refreshJarvisImgStatus(fragment: LanvoNiaFragment): Any {
            fragment.getJarvisImgStatus()
            return Unit
        }

        /** The retry popup's negative action (Java's DispatchFunction0 1). */
        @JvmStatic fun notifyListenerError(fragment: LanvoNiaFragment): Any {
            // With no listener set, the negative action does nothing.
            fragment.listener?.onError(fragment.viewModel)
            return Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel and listener are plain fields that are not restored, so a copy recreated after
        // rotation or process death closes; the test's row opens a new dialog when it is bound again.
        if (!::viewModel.isInitialized) dismissAllowingStateLoss()
        setStyle(STYLE_NORMAL, R.style.UploadImageDialogTheme)
        // requireActivity is valid here because onCreate runs only while the fragment is attached.
        setupRepository()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CshFragmentLanvoNiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears every queued callback, so a five-second re-poll does not fire after the dialog is
        // gone.
        mainHandler.removeCallbacksAndMessages(null)
        Misc.showSystemUI(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates preferencesUtils while a context is attached, before any later call needs it.
        getPreference()
        with(binding) {
            skipBtn.setText("Swipe to proceed")
            context?.run {
                localizedResources = LocalizationUtility.getLocalizedResources(this, resources)
            }
            // Hidden system UI is shown again in onDismiss.
            Misc.hideSystemUI(binding.root)
            // The app-key flag is written before the first status request on the next line.
            context?.let { isAppKeyNeeded(it) }
            getJarvisImgStatus()

            skipBtn.setOnActiveListener {
                // Fires on every completed swipe; the button is visible only after SUCCESS or
                // FAILED.
                listener?.onComplete(viewModel)
            }
        }
    }

    fun setChangeListener(listener: LanvoNiaListener?) {
        this.listener = listener
        // Reads viewModel, so this must be called after newInstance; otherwise the lateinit access
        // throws.
        this.maxErrCount = viewModel.apiErrCount
    }

    private fun getJarvisImgStatus() {
        context?.let {
            // Each call, including each re-poll and retry, builds and observes a new LiveData tied
            // to this fragment's lifecycle, and every emission goes to handleJarvisImgStatus.
            val txnId = getPreference().getString(BOX_TXN_ID)
            // A null or empty id only shows a toast; no request is made, so polling stops here.
            if (txnId.isNullOrEmpty()) {
                context?.run { Toast.makeText(this, "Txn id empty", Toast.LENGTH_SHORT).show() }
            } else {
                repository?.requestJarvisPddStatus(txnId)?.asLiveData(viewModel.viewModelScope.coroutineContext)
                    ?.observe(this) { handleJarvisImgStatus(it) }
            }
        }
    }

    private fun handleJarvisImgStatus(resource: Resource<PddImgStatusResponse>) {
        // LOADING emissions change nothing; the same LiveData emits again with a result.
        if (resource.status == Resource.Status.LOADING) {
            // Still loading; wait for the next emission
        } else if (resource.status == Resource.Status.ERROR) {
            // Network errors offer a retry popup; every other error is shown as FAILED right away.
            when (resource.errorResponse) {
                is Error.NetworkError -> showInternetPopup(CshNetHelper.INSTANCE.getErrorMessageAndCode(resource.errorResponse))
                else -> {
                    showError(PddImageState.FAILED)
                }
            }
        } else {
            val status = resource.data?.status
            // A success with a null or empty status ends handling with no redraw and no re-poll.
            if (status.isNullOrEmpty()) return
            // Values other than these three fall through without any UI change or re-poll.
            when (status) {
                "pending" -> {
                    // The counter is increased before the test: with maxErrCount 4, counts 1 to 3
                    // re-poll and count 4 fails.
                    if (++currentCount < maxErrCount) {
                        showError(PddImageState.PENDING)
                        // Posted with a 5000 ms delay on mainHandler, so onDismiss can cancel it.
                        mainHandler.postDelayed({ getJarvisImgStatus() }, 5000)
                    } else {
                        showError(PddImageState.FAILED)
                    }
                }

                "passed" -> showError(PddImageState.SUCCESS)
                "failed" -> showError(PddImageState.FAILED)
            }
        }
    }

    private fun showInternetPopup(message: String?) {
        context?.let {
            // Retry calls getJarvisImgStatus again without resetting currentCount. Cancel hands
            // the view model to the listener's onError. Texts come from localizedResources, which
            // is null if no context was attached in onViewCreated.
            AlertDialogHelper.showAlertDialog(
                context = it,
                title = localizedResources?.getString(R.string.cash_alert_warning),
                message = message,
                positiveText = localizedResources?.getString(R.string.cash_ot_retry),
                isCancelable = true,
                showNegative = true,
                negativeText = localizedResources?.getString(R.string.cash_cancel),
                positiveAction = {
                    getJarvisImgStatus()
                }, negativeAction = {
                    listener?.onError(viewModel)
                }
            )
        }
    }

    private fun isAppKeyNeeded(context: Context) {
        // Only the BETA environment sets the flag; nothing here sets it back to false.
        if (DiagnoIntegrationUrls.getEnv(context) == DiagnoIntEnv.BETA) {
            getPreference().putBoolean(IS_X_APP_KEY, true)
        }
    }

    private fun setupRepository() {
        repository = JarvisRepository(requireActivity().application)
    }

    /**
     * Lazily creates the helper once. The first call needs an attached context, because the cast
     * at the return requires a non-null value.
     */
    private fun getPreference(): PreferenceUtils {
        if (preferencesUtils == null) {
            context?.let { ctx -> preferencesUtils = PreferenceUtils(ctx) }
        }
        return preferencesUtils as PreferenceUtils
    }

    @SuppressLint("SetTextI18n")
    private fun showError(state: PddImageState) {
        // Because of this check, successive "pending" results draw PENDING only once, while the
        // counter and re-polls go on.
        if (previousState == state) return
        previousState = state
        when (state) {
            PddImageState.PENDING -> {
                binding.tvError.text = "Please wait, while we are validating the images"
                context?.let {
                    binding.errorView.setBackgroundColor(it.getColor(R.color.cash_pink))
                }
                // The swipe button stays hidden while pending; SUCCESS and FAILED both show it, so
                // the user can go on after either result.
                binding.skipBtn.visibility = View.GONE
            }

            PddImageState.SUCCESS -> {
                binding.tvError.text =
                    "All the images have been verified successfully. Please swipe to continue the flow."
                context?.let {
                    binding.errorView.setBackgroundColor(it.getColor(R.color.cash_secondary))
                }
                binding.skipBtn.visibility = View.VISIBLE
            }

            PddImageState.FAILED -> {
                binding.tvError.text = "Image verification failed."
                context?.let {
                    binding.errorView.setBackgroundColor(it.getColor(R.color.cash_red))
                }
                binding.skipBtn.visibility = View.VISIBLE
            }
        }
    }
}
