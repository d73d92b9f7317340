/*
 * Shows a full-screen dialog with a black view and hidden system UI, and submits a split-session
 * result for it. onCreate builds a SplitApiRepository from the activity's application.
 * onViewCreated fills the cached preferences and localized resources. submitSplitSession reads
 * session details from preferences and the view model's start time, encrypts the JSON payload when
 * user info supplies a file name, shows a progress dialog and launches the request in the view
 * model's scope. System UI is restored when the dialog is dismissed.
 */
package app.dalrelia

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import app.listeners.DalreLiaCallback
import app.diagno.coroutines.ViewModelSuspendLambda
import com.google.gson.Gson
import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.core.progressbar.ProgressDialogHelper
import `in`.dortavel.diagno.core.request.SplitResult
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequest
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import `in`.dortavel.diagno.core.security.SecureRequestWrapper
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.display.tests.qcautostart.DalreLiaViewModel
import `in`.dortavel.diagno.display.ui.databinding.CshFragmentBlinkDialogBinding
import `in`.dortavel.diagno.rest.splitqcapi.SplitApiRepository
import `in`.dortavel.diagno.ui.base.util.Misc
import `in`.dortavel.localization.core.LocalizationUtility
import kotlinx.coroutines.launch
import `in`.dortavel.cec.app.R

open class DalreLiaFragment : DialogFragment() {

    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    lateinit var binding: CshFragmentBlinkDialogBinding
    var splitRepository: SplitApiRepository? = null

    /**
     * Not assigned in this class; it must be set before submitSplitSession reads testStartedAt, or
     * the access throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DalreLiaViewModel

    var progressDialog: ProgressDialogHelper? = null

    // The consent test row this dialog reports to; the consent fragment sets it when it opens the dialog.
    var resultHost: DalreLiaCallback? = null
    private var preferences: PreferenceUtils? = null
    /**
     * Builds PreferenceUtils from the current context on first read and caches it; if nothing is
     * cached and the fragment has no context, the !! throws NullPointerException.
     */
    val preference: PreferenceUtils
        get() {
            if (preferences == null) {
                context?.let {
                    preferences = PreferenceUtils(it)
                }
            }
            return preferences!!
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CshTestDialog)
        // Stays null when the fragment is not attached to an activity.
        splitRepository = activity?.let { SplitApiRepository(it.application) }
    }

    var localizedResources: Resources? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CshFragmentBlinkDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reads binding, so onCreateView must have run before the dialog is dismissed.
        Misc.showSystemUI(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialises the cached preferences
        preference
        context?.let {
            localizedResources = LocalizationUtility.getLocalizedResources(it, requireActivity().resources)
        }
        Misc.hideSystemUI(binding.root)
        binding.tvHelpMsg.visibility = View.GONE
        binding.blinkView.setBackgroundColor(Color.BLACK)

    }


    fun submitSplitSession() {

        val currentContext = context ?: return
        val cdpSessionId = preference.cdpSessionId
        // A missing or empty session id ends the method before anything is shown or sent.
        if (cdpSessionId.isNullOrEmpty()) return


        val agent = preference.getString("pref_agent")
        val txnid = preference.getString("pdd_transaction_id")
        val start = viewModel.testStartedAt
        val end = System.currentTimeMillis()
        // One result entry, marked "in-progress", spanning from the view model's recorded start to
        // now.
        val testResult =
            listOf(SplitResult("bhs", agent, txnid, "in-progress", start, end, null))
        val splitData = SplitSaveSessionRequest(cdpSessionId, testResult)
        val splitJson = try {
            Gson().toJson(splitData)
        } catch (e: Exception) {
            // A serialisation failure drops the submission without showing the progress dialog.
            return
        }
        // lockedData is null when the analytics instance, its user info or the user's fileName is
        // null; the request is then still built, with a null key and null data.
        val lockedData =
            CDPAnalytics.INSTANCE.instance?.userInfo?.let { userinfo ->
                userinfo.fileName?.let {
                    SecureRequestWrapper(currentContext).lockPayload(
                        splitJson, it, CDPAnalytics.INSTANCE.instance?.userInfo?.sourceName
                    )
                }
            }
        val encryptedKey: String? = lockedData?.key
        val encryptedData: String? = lockedData?.data
        val request = SplitSaveSessionRequestSecure(cdpSessionId, encryptedKey, encryptedData)

        // Creates the progress dialog once and reuses it on later calls.
        if (progressDialog == null && context != null && context != null) progressDialog =
            ProgressDialogHelper(requireContext())

        // Comparing with false also filters out a null dialog, so show is called only on an
        // existing dialog that is hidden.
        if (progressDialog?.isShowing == false) {
            progressDialog?.show()
        }
        // This runs in the view model's scope, so it is not cancelled with the fragment view. Each
        // emission goes to ResultCollector 29, which ends the test on success.
        viewModel.viewModelScope.launch(block = ViewModelSuspendLambda(this, request, null, 10))
    }
}
