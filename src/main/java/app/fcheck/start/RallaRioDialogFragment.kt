/*
 * Does its work through jobs launched in lifecycleScope, so each stops when the fragment's
 * lifecycle ends: ConfigFetchJob kind 0 after the view is created, kind 1 from launchStatusCheck,
 * and StatusSendJob from submitStatus. Each job receives the fragment itself, and the companion's
 * static wrappers let Java code call showError and launchStatusCheck on it. Every UI method here
 * needs binding, so none may run before onCreateView.
 */
package app.fcheck.start

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.sensors.AutoRotationViewHolder
import app.sensors.ConfigFetchJob
import app.sensors.StatusSendJob
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.sensors.tests.rallario.RallaRioViewModel
import `in`.dortavel.diagno.sensors.ui.R
import `in`.dortavel.diagno.sensors.ui.databinding.CshFragmentRallaRioDialogBinding
import `in`.dortavel.diagno.ui.base.util.Misc
import `in`.dortavel.localization.core.LocalizationUtility
import kotlinx.coroutines.launch

/**
 * Full-screen dialog of the FCheck start test: it reads the rig's config for the current
 * transaction, reports the start with the config's coordinates, then polls the transaction status
 * until the phone is placed (the test resumes and the dialog closes) or skipped (an error shows).
 */
class RallaRioDialogFragment : DialogFragment() {
    /**
     * Must be assigned before the skip button is pressed, since its listener reads it and lateinit
     * access throws otherwise.
     */
    lateinit var viewModel: RallaRioViewModel
    var callback: AutoRotationViewHolder? = null
    /**
     * Each test's id becomes one line of the help text, so an empty list leaves that text blank.
     */
    var testList: List<BaseTestViewModel> = listOf()
    var txnId: String? = null
    /**
     * Stays null until onViewCreated, and showError reads it with a safe call, so an earlier error
     * leaves the error text unchanged.
     */
    private var localizedResources: Resources? = null
    private lateinit var binding: CshFragmentRallaRioDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen theme only takes effect because it is set here in onCreate, before the
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.CshFullScreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CshFragmentRallaRioDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Brings back the system bars that onViewCreated hid.
        Misc.showSystemUI(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Misc.hideSystemUI(binding.root)
        localizedResources = LocalizationUtility.getLocalizedResources(requireContext(), resources)
        binding.errorView.visibility = View.GONE
        // For tests with ids "a" and "b", the help text shows two lines: a, then b.
        binding.tvHelpMsg.text = testList.joinToString("\n") { it.id }
        binding.skipBtn.setText(localizedResources!!.getString(R.string.fcheck_dismiss))
        binding.skipBtn.setOnActiveListener {
            // The SDK is closed before dismissing, and the dismiss then restores the system bars
            // through onDismiss.
            viewModel.onCloseSdk()
            dismiss()
        }
        txnId = JarvisRepository.getTxnId(requireActivity().application)
        // With no transaction id nothing is fetched, and showError then picks the missing-id
        // message.
        if (txnId.isNullOrEmpty()) {
            showError()
            return
        }
        binding.tvTxnId.text = txnId
        lifecycleScope.launch { ConfigFetchJob(this@RallaRioDialogFragment, 0).run(this) }
    }

    /**
     * Reports the start for this transaction with the rig's coordinates; showDialog lets an error
     * be retried once before it is shown.
     */
    fun submitStatus(coordinates: MutableMap<String, Any>?, showDialog: Boolean) {
        lifecycleScope.launch {
            StatusSendJob(
                this@RallaRioDialogFragment, F_CHECK_STATUS_ENUM.F_CHECK_HELP_START.value,
                coordinates, showDialog, coordinates
            ).run(this)
        }
    }

    fun launchStatusCheck() {
        lifecycleScope.launch { ConfigFetchJob(this@RallaRioDialogFragment, 1).run(this) }
    }

    fun showError() {
        binding.errorView.visibility = View.VISIBLE
        // A null or empty txnId shows txn_id_null_error; any failure after a valid id shows
        // target_test_form_fail.
        binding.tvError.text = localizedResources?.getString(
            if (txnId.isNullOrEmpty()) R.string.txn_id_null_error else R.string.target_test_form_fail
        )
    }

    companion object {
        /**
         * Static entry points for Java callers that only hold a reference to the fragment.
         */
        @JvmStatic
        fun showError(fragment: RallaRioDialogFragment) = fragment.showError()

        @JvmStatic
        fun launchStatusCheck(fragment: RallaRioDialogFragment) = fragment.launchStatusCheck()
    }
}
