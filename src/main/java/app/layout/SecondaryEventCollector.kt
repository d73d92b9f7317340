/*
 * Turns values from three view-model flows into UI and job changes, with the integer kind choosing
 * how each value is read. With kind 0, a Start status or a pending status with a custom resolver
 * reason relaunches two observers. With kind 1, a DESTROY resource state cancels the jobs. Any
 * other kind treats the value as a custom UI event, which closes the UI, opens a multitouch
 * fragment or shows an alert. The holder's runJob, pendingJob, view and lifecycleObserver fields
 * are shared state that these branches read and replace.
 */
package app.layout

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.diagno.actions.FunctionDispatcher
import app.diagno.multitouch.MultitouchFragment
import app.ui.tests.ButtonClickAction
import app.ui.tests.TestViewHolder
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.events.custom.CustomUIEvent
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.ResourceState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.display.tests.multitouchsecondary.MultitouchSecondaryViewModel
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.file.ImageUrl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SecondaryEventCollector(
    val kind: Int,
    val holder: TestViewHolder,
    val viewModel: MultitouchSecondaryViewModel
) : FlowCollector<Any?> {
    /**
     * The value is cast to the type that matches kind without a check, so a value of another type
     * throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
        // status changes: restart the custom UI event and release collectors
0 -> {
            val state = value as DiagnoState
            if (state == DiagnoState.Start || (state is DiagnoState.Pending && state.reason is StatusPendingReason.CustomResolver)) {
                holder.runJob?.cancel(null)
                // The runJob observer collects customUIEvent (kind 2) and the pendingJob observer
                // collects releaseResources (kind 1). Each old job is cancelled before its
                // replacement is launched, so repeated Start statuses never leave two copies
                // collecting.
                holder.runJob = viewModel.viewModelScope.launch { TelroZaObserver(viewModel, holder, 2).run() }
                holder.pendingJob?.cancel(null)
                holder.pendingJob = viewModel.viewModelScope.launch {
                    TelroZaObserver(viewModel, holder, 1).run()
                }
            }
        }
        // resource release: cancel the running jobs
1 -> {
            // Resource states other than DESTROY are ignored. This branch also cancels the view
            // model's resumedJob, which the status branch never starts.
            if (value as ResourceState == ResourceState.DESTROY) {
                holder.pendingJob?.cancel(null)
                holder.runJob?.cancel(null)
                viewModel.resumedJob?.cancel(null)
            }
        }
        // custom UI events
        else -> handleCustomEvent(value as CustomUIEvent?)
        }
    }

    suspend fun handleCustomEvent(event: CustomUIEvent?) {
        // The pause call runs for every event, including null, before any UI change.
        viewModel.onPause(DiagnoState.Pending(StatusPendingReason.None, null, FunctionDispatcher(17)), FunctionDispatcher<Unit>(17))
        if (event == null) {
            // no event: remove the alert dialog and close the multitouch fragment
            AlertDialogHelper.removeAlertDialog(holder.view)
            // The dialog is removed before the reference is cleared, so the removal still reaches
            // it.
            holder.view = null
            (holder.lifecycleObserver as MultitouchFragment?)?.testListener = null
            // If the fragment is not visible, it is not dismissed and holder.lifecycleObserver
            // keeps pointing at it.
            if ((holder.lifecycleObserver as MultitouchFragment?)?.isVisible == true) {
                (holder.lifecycleObserver as MultitouchFragment?)?.foldableManager?.stopObserving()
                (holder.lifecycleObserver as MultitouchFragment?)?.dismiss()
                holder.lifecycleObserver = null
            }
        } else {
            val uiData = event.data
            // An event without data opens the multitouch test, and an event with data shows an
            // alert.
            if (uiData == null) {
                // multitouch test UI with calibration callback
                val tag = MultitouchFragment::class.java.name
                val imageUrl = ImageUrl.INSTANCE
                val images = imageUrl.images
                val testModel = viewModel.dataModel.value as TestModel?
                val iconBack = testModel?.extraData?.multitouchBackIc
                val testModel2 = viewModel.dataModel.value as TestModel?
                val iconTouch = testModel2?.extraData?.multitouchTouchIc
                // Each URL joins the image base URL, the folder name and an icon name, and any of
                // these may be null.
                val cellUrl = imageUrl.getUrl(images?.baseUrl, imageUrl.folderName, iconBack)
                val touchUrl = imageUrl.getUrl(images?.baseUrl, imageUrl.folderName, iconTouch)
                (holder.lifecycleObserver as MultitouchFragment?)?.testListener = null
                // Any fragment already held is closed first, so the new fragment can replace it.
                if ((holder.lifecycleObserver as MultitouchFragment?)?.appCompatDialog?.isShowing == true) {
                    (holder.lifecycleObserver as MultitouchFragment?)?.appCompatDialog?.dismiss()
                }
                if ((holder.lifecycleObserver as MultitouchFragment?)?.isVisible == true) {
                    (holder.lifecycleObserver as MultitouchFragment?)?.foldableManager?.stopObserving()
                    (holder.lifecycleObserver as MultitouchFragment?)?.dismiss()
                }
                val callback = viewModel.calibrationCallback
                val testModel3 = viewModel.dataModel.value as TestModel?
                val bgColor = testModel3?.extraData?.multitouchBg
                val testModel4 = viewModel.dataModel.value as TestModel?
                val helpTxt = testModel4?.extraData?.multitouchHelpTxt
                val remainingSec = viewModel.remainingTime.value as Int?
                val milles = remainingSec?.let { it.toLong() * 100 }
                val frag = MultitouchFragment()
                frag.setArguments(
                    Bundle().apply {
                        putString("touch_icon_url", touchUrl)
                        putString("cell_icon_url", cellUrl)
                        putString("bg_color", bgColor)
                        putString("help_msg", helpTxt)
                        // If the remaining time is null, the milles key is left out of the
                        // arguments.
                        milles?.let { putLong("milles", it) }
                    }
                )
                frag.testListener = callback
                // Later teardown, such as a null event, now acts on this new fragment.
                holder.lifecycleObserver = frag
                frag.viewModel = viewModel
                (holder.lifecycleObserver as MultitouchFragment?)!!.setCancelable(true)
                val fm = holder.fragmentManager
                val activeFm = if (fm != null) fm.getSupportFragmentManager() else null
                // A transaction is only made when both the holder's manager and its support
                // fragment manager exist. Otherwise the fragment is never added, though the holder
                // still refers to it.
                val txn = if (fm != null && activeFm != null) {
                    activeFm.beginTransaction()
                } else {
                    null
                }
                txn?.add((holder.lifecycleObserver as MultitouchFragment?)!!, tag)
                if (txn != null) {
                    // commitAllowingStateLoss lets the add proceed even after the activity state
                    // has been saved.
                    txn.commitAllowingStateLoss()
                }
            } else {
                // alert dialog via AlertDialogHelper, shown after a short delay
                delay(50L)
                // The returned dialog view is kept in holder.view so that a later null event can
                // remove it. The negative button is only requested when its text is non-null.
                holder.view = AlertDialogHelper.showAlertDialog(
                    holder.fragmentManager, uiData.title, uiData.message, uiData.positiveBtnText, uiData.negativeBtnText != null, uiData.negativeBtnText, ButtonClickAction(uiData, 4), ButtonClickAction(uiData, 5), uiData.isCancelable, holder.binding.root
                )
            }
        }
    }
}
