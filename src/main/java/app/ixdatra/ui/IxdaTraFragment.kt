/*
 * A full-screen dialog that walks a box through a QR transaction, with ResourceObserver handling
 * the repository results. When the view is created it looks up the parent product, and the
 * observer then loads its variants and builds the colour choices. fetchPddConfig loads the PDD
 * config and, on success, asks for a transaction id whose result goes to MultiDispatchFunction 15.
 * loadTxnStatus reads the stored transaction id, and its result either finishes the flow or closes
 * the dialog. Every request depends on viewModel and repository being non-null, and failed steps
 * end in dismissDelayed.
 */
package app.ixdatra.ui

import app.defect.adapter.ClickDispatcher
import app.diagno.actions.IxdaTraAction
import app.diagno.actions.TaskRunner
import app.diagnostic.collect.LiveDataObserver
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import controller.BoxQrController as IxdaTraController

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import `in`.dortavel.diagno.core.progressbar.ProgressDialogHelper
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.display.ui.R
import `in`.dortavel.diagno.display.ui.databinding.CshFragmentIxdaTraBinding
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.jarvisapi.response.RenderConfigResponse
import app.dispatch.MultiDispatchFunction
import `in`.dortavel.diagno.rest.jarvisapi.defect.PDDConfigRequest
import `in`.dortavel.diagno.rest.jarvisapi.defect.NetworkResult as PDDConfigResponse
import `in`.dortavel.diagno.rest.jarvisapi.defect.PddConfigProvider
import `in`.dortavel.diagno.ui.base.util.Misc
import `in`.dortavel.localization.core.LocalizationUtility

class IxdaTraFragment : DialogFragment() {

    /**
     * Nothing in this class assigns viewModel, parentId, pddCodes or listener. Without viewModel,
     * the parent lookup, the status check and fetchPddConfig all return without requesting
     * anything, because its viewModelScope supplies the coroutine context for asLiveData.
     */
    var viewModel: BaseTestViewModel? = null
    var parentId: String? = null
    /**
     * Pipe-separated: the first field is the OS version and the second is the PM version. For
     * example, "12|3.4" gives "12" and "3.4", while "12" alone gives a null PM version.
     */
    var pddCodes: String? = null
    var listener: IxdaTraController? = null
    var repository: JarvisRepository? = null
    /**
     * Set by ResourceObserver once the parent response yields a product id.
     */
    var selectedProductId: Int? = null
    /**
     * Created on the first showProgress call that has a context, then reused.
     */
    var progressDialog: ProgressDialogHelper? = null
    /**
     * Assigned in onCreateView; onDismiss and ResourceObserver read it, so they need the view to
     * have been created.
     */
    lateinit var binding: CshFragmentIxdaTraBinding
    /**
     * Filled in onViewCreated; the toast strings are looked up through it.
     */
    var localizedResources: Resources? = null
    @JvmField
    var handler: Handler? = null
    var cachedPreferenceUtils: PreferenceUtils? = null
    /**
     * Sent as the box type when the transaction id is generated.
     */
    var boxType: String = "retail_box"

    /**
     * Built on the first fetchPddConfig call.
     */
    val pddConfigProvider: PddConfigProvider by lazy {
        PddConfigProvider()
    }

    // Track selected color
    @JvmField
    var selectedColor: String? = null
    /**
     * Cleared together with selectedColor each time variant data arrives.
     */
    @JvmField
    val colorButtons = mutableListOf<Button>()

    /**
     * channel and appName must both be non-empty for fetchPddConfig to proceed; they are also sent
     * as "mode" and "source".
     */
    var channel = "ch_box"
    var appName: String = "cscanmini_lhx"
    /**
     * finishFlow removes this from handler.
     */
    val dismissRunnable = TaskRunner((0), (this))

    /** Created on first use once a context is available. */
    val preferenceUtils: PreferenceUtils
        get() {
            // If there is no cache and no context, the cast of null below throws, so read this
            // only while the fragment is attached.
            if (cachedPreferenceUtils == null) {
                context?.let { cachedPreferenceUtils = PreferenceUtils(it) }
            }
            return cachedPreferenceUtils as PreferenceUtils
        }

    fun loadTxnStatus() {
        val prefs =
            preferenceUtils.preferences
        val txnId = prefs.getString("box_txn_id", null)
        // A missing or empty stored id, or a missing viewModel, skips the status check.
        if (txnId == null || txnId.isEmpty() || viewModel == null) return
        repository?.getTxnStatus(txnId)
            ?.asLiveData(viewModel!!.viewModelScope.coroutineContext)
            ?.observe(this, LiveDataObserver(ResourceObserver(fragment = this, mode = 2), 1))
    }

    /** The box has the usual two seconds to scan the QR (and the clock in the title) before its status is read. */
    fun onQrShown() {
        handler?.postDelayed({ loadTxnStatus() }, 2000L)
    }

    fun showProgress() {
        // Together the two checks show the dialog only when it exists and is not already showing.
        if (progressDialog == null && context != null) {
            progressDialog = context?.let { ProgressDialogHelper(it) }
        }
        if ((progressDialog == null || !progressDialog!!.isShowing) && progressDialog != null) {
            progressDialog!!.show()
        }
    }

    fun dismissProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    fun dismissDelayed() {
        // This posts on a new main-looper Handler rather than on handler, so finishFlow's
        // removeCallbacks does not cancel it.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissProgress()
            dismissAllowingStateLoss()
        }, 2000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies before the dialog is built.
        this.setStyle(STYLE_NORMAL, R.style.FullScreenBlackDialog)
        // Without an activity, repository stays null and every later request is skipped by the
        // safe calls.
        activity?.let { repository = JarvisRepository(it.application) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CshFragmentIxdaTraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface){
        super.onDismiss(dialog)
        dismissProgress()
        // Restores the system UI that onViewCreated hid.
        Misc.showSystemUI(binding.root)
    }

    override fun onViewCreated(view:View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { localizedResources = LocalizationUtility.getLocalizedResources(it, it.resources) }
        Misc.hideSystemUI(binding.root)
        // Reads the property only to create and cache PreferenceUtils while a context is
        // available.
        preferenceUtils
        binding.showDropdownSelection = false
        selectedColor = null
        binding.continueButton.setOnClickListener(ClickDispatcher(21, this))
        // The result reaches ResourceObserver mode 0, which chains the variant request.
        if (parentId != null && viewModel != null) {
            repository?.getParentId(parentId!!)
                ?.asLiveData(viewModel!!.viewModelScope.coroutineContext)
                ?.observe((this), LiveDataObserver(ResourceObserver(fragment = this, mode = 0), 1))
        }
    }

    /** Drops the delayed-dismiss callback, dismisses the controller's dialog, runs its action
     *  and closes this dialog. */
    fun finishFlow() {
        // attachment is cast to IxdaTraFragment and callback to IxdaTraAction; a value of any
        // other type makes the cast throw.
        handler?.removeCallbacks(dismissRunnable)
        listener?.apply {
            val currentDialog = this.attachment as IxdaTraFragment?
            currentDialog?.dismissAllowingStateLoss()
            this.attachment = null
            (callback as IxdaTraAction).invoke()
        }
        // This dialog is dismissed even when listener is null.
        dismiss()
    }

    /** Loads the PDD config for the app name and channel (with the OS and PM versions taken from
     *  [pddCodes]) and collects it; shows a toast when the parent id, channel or app name is missing. */
    suspend fun fetchPddConfig() {
        viewModel ?: return

        if (parentId.isNullOrEmpty() || channel.isEmpty() || appName.isEmpty()) {
            context?.let { Toast.makeText(it, localizedResources?.getString(R.string.cshstr_unable_to_find_appname_channel_id), Toast.LENGTH_SHORT).show() }
            return
        }
        // With a null pddCodes, both versions are null and are sent that way.
        val pddCodesList = pddCodes?.split("|")
        val osVersion = pddCodesList?.getOrNull(0)
        val pmVersion = pddCodesList?.getOrNull(1)

        // The context is captured before the progress dialog is shown, so a detached fragment
        // returns without showing progress.
        val context = context ?: return
        showProgress()
        pddConfigProvider.getPddConfig(
                PDDConfigRequest(appName, channel, osVersion, pmVersion),
                context
            ).collect {
                // A failed call (Error, Exception) closes the dialog after the delay; Empty and Completed are its
                // state before and at the call's end, ahead of its answer.
                when (it) {
                    is PDDConfigResponse.Empty<*>, is PDDConfigResponse.Completed<*> -> {}
                    is PDDConfigResponse.Success<*> -> {
                        dismissProgress()
                        // The box's transaction for this PDD: MultiDispatchFunction 15 shows its QR and follows it.
                        val pddTxnId = (it.data as RenderConfigResponse).pddTxnId.orEmpty()
                        // parentId was checked as non-empty above, which the !! relies on.
                        repository?.generateTxnId(pddTxnId, parentId!!, boxType, false, mapOf("mode" to channel, "source" to appName))
                            ?.asLiveData(viewModel!!.viewModelScope.coroutineContext)
                            ?.observe(this, LiveDataObserver(MultiDispatchFunction(15, this, pddTxnId), 1))
                    }
                    else -> {
                        // Any other result, such as Error or Exception, closes the progress dialog
                        // now and this dialog two seconds later.
                        dismissProgress()
                        dismissDelayed()
                    }
                }
            }

    }

    /**
     * The primary-button text colour marks a selected button and the light header colour an
     * unselected one. Reading resources needs the fragment to be attached.
     */
    fun updateButtonTextColor(button: Button, isSelected: Boolean) {
        button.setTextColor(
            if (isSelected) {
                resources.getColor(R.color.cshbtn_layout_button_primary_text_color, null)
            } else {
                resources.getColor(R.color.cshgtn_drawer_header_text_color_light, null)
            }
        )
    }

    /** The box transaction id could not be generated: says so, then closes after the usual delay
     *  like the fragment's other failed fetches. */
    fun showError() {
        context?.let { Toast.makeText(it, localizedResources?.getString(R.string.txn_id_null_error), Toast.LENGTH_SHORT).show() }
        // The toast is skipped without a context, but the delayed dismissal is still posted.
        dismissDelayed()
    }
}
