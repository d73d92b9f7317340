/*
 * Shows a full-screen colored panel for a box test and reports each stage to the server. When the
 * dialog starts, it paints the panel black and sends TEST_START. After that, each renderBlink call
 * with data paints the parsed color and sends FRONT_RENDERED with that side and color. A color
 * that cannot be parsed ends the test through the callback instead. Every server call needs the
 * txn id saved under "box_txn_id", an assigned viewModel and the repository created in onCreate.
 * Its LiveData is observed with this fragment as lifecycle owner.
 */
package app.txn

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.diagnostic.collect.CompletionHandler
import `in`.dortavel.diagno.core.utils.PreferenceUtils
import `in`.dortavel.diagno.display.tests.boxpdd.BoxPddViewModel
import `in`.dortavel.diagno.display.ui.databinding.CshFragmentBlinkDialogBinding
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.api.BoxEventData
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.network.CshNetHelper
import `in`.dortavel.diagno.ui.base.util.Misc
import `in`.dortavel.cec.app.R

class BlinkDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and non-null from then on, which the !! in onViewCreated relies on.
     */
    var binding: CshFragmentBlinkDialogBinding? = null

    /**
     * Not assigned in this class; while it is null, both sendBoxStatus and observeTxnStatus return
     * without doing anything.
     */
    var viewModel: BoxPddViewModel? = null

    var repository: JarvisRepository? = null

    /**
     * Used only on a bad color, where its dialog is dismissed and cleared before onComplete runs.
     */
    @JvmField var callback: CompletionHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CshFullScreenDialog)
        // If the fragment has no activity, repository stays null and every later network call is
        // skipped by the safe calls.
        activity?.let {
            repository = JarvisRepository(it.application)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CshFragmentBlinkDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding!!.root
        Misc.hideSystemUI(root)
        // The help text stays hidden until a successful txn status arrives in observeTxnStatus.
        binding?.tvHelpMsg?.visibility = View.GONE
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Restores the system UI that onViewCreated hid.
        binding?.root?.let {
            Misc.showSystemUI(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so TEST_START can be sent
        // more than once.
        renderBlink(null, true)
    }

    /**
     * started takes priority over data. For example, data {"color":"#FF0000","side":"front"} with
     * started false paints red and sends FRONT_RENDERED. Null or empty data paints black and sends
     * nothing.
     */
    fun renderBlink(data: Map<String, Any>?, started: Boolean) {
        if (started) {
            binding?.blinkView?.setBackgroundColor(Color.BLACK)
            sendBoxStatus(BOXTXNSTATUS.TEST_START.value, null)
        } else if (!data.isNullOrEmpty()) {
            val color = data["color"] as? String
            val side = data["side"] as? String
            val parsedColor = try {
                // A null color also lands in the catch, because parseColor throws on it just as it
                // does on unknown text.
                Color.parseColor(color)
            } catch (e: Exception) {
                // a missing or unparsable color closes the dialog and reports completion
                callback?.let {
                    it.dialog?.dismissAllowingStateLoss()
                    // Clears the reference so the handler no longer holds the dismissed dialog.
                    it.dialog = null
                    it.onComplete()
                }
                return
            }
            binding?.blinkView?.setBackgroundColor(parsedColor)

            val boxEventData = BoxEventData(side, color)
            // The report is sent only after the color has actually been painted.
            sendBoxStatus(BOXTXNSTATUS.FRONT_RENDERED.value, boxEventData)
        } else {
            binding?.blinkView?.setBackgroundColor(Color.BLACK)
        }
    }

    fun observeTxnStatus() {
        val txnId = PreferenceUtils(context ?: return)
            .getPreferences().getString("box_txn_id", null)

        // Unlike sendBoxStatus, a missing txn id here returns without a toast.
        if (txnId.isNullOrEmpty() || viewModel == null) return

        // Each call registers a new observer, and the lifecycle owner removes it when the fragment
        // is destroyed.
        repository?.getTxnStatus(txnId)?.asLiveData(viewModel!!.viewModelScope.coroutineContext)
            ?.observe(this) { state ->
                ResourceObserver(this, 1).invoke(state)
                if (state.status == Resource.Status.ERROR) {
                    Toast.makeText(context, CshNetHelper.INSTANCE.getErrorMessageAndCode(state.errorResponse), Toast.LENGTH_LONG).show()
                    return@observe
                }

                if (state.status == Resource.Status.SUCCESS) {
                    val data = state.data
                    val hint = binding?.tvHelpMsg ?: return@observe
                    hint.visibility = View.VISIBLE
                    // Shows the raw toString of the returned data.
                    hint.text = data.toString()
                }
            }
    }

    fun sendBoxStatus(type: String, data: BoxEventData?) {
        if (viewModel == null) return

        val ctx = context ?: return
        val txnId = PreferenceUtils(ctx).getPreferences().getString("box_txn_id", null)

        if (txnId.isNullOrEmpty()) {
            Toast.makeText(ctx, "Txn id can't be null", Toast.LENGTH_LONG).show()
            return
        }

        // Sends the txn id, the event type, the view model's id and the optional payload. Only
        // errors are surfaced, as a toast.
        repository?.sendBoxStatus(txnId, type, viewModel!!.id, data)
            ?.asLiveData(viewModel!!.viewModelScope.coroutineContext)
            ?.observe(this) { state ->
                ResourceObserver(this, 0).invoke(state)
                if (state.status == Resource.Status.ERROR) {
                    Toast.makeText(context, CshNetHelper.INSTANCE.getErrorMessageAndCode(state.errorResponse), Toast.LENGTH_LONG).show()
                }
            }
    }
}
