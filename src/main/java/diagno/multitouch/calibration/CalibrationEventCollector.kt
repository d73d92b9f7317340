/*
 * Routes values from one of three view-model flows, chosen by type, to the calibration UI kept in
 * a TestViewHolder. A type-0 collector watches the test state and, on Start or a CustomResolver
 * pending state, launches two more collectors of this class in viewModelScope: type 2 for
 * customUIEvent and type 1 for releaseResources. Their jobs are kept in ui.runJob and
 * ui.pendingJob, and a DESTROY resource state cancels them. Type-2 events open the multitouch
 * fragment, show an alert dialog or close both. The UI state they share is ui.view, which holds
 * the dialog, and ui.lifecycleObserver, which holds the fragment.
 */
package diagno.multitouch.calibration

import app.ui.tests.ButtonClickAction
import app.ui.tests.TestViewHolder
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.viewModelScope
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.events.custom.CustomUIEvent
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.ResourceState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.display.tests.multitouch.MultitouchViewModel
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.file.ImageUrl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import multitouch.MultitouchFragment

/**
 * Each branch casts value without a check, so a collector must only collect the flow that matches
 * its type; every type other than 0 or 1 is handled as a UI event.
 */
class CalibrationEventCollector(
    private val ui: TestViewHolder,
    private val vm: MultitouchViewModel,
    private val type: Int // 0 = state, 1 = resources, 2 = ui
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val state = value as DiagnoState
                if (state == DiagnoState.Start || (state is DiagnoState.Pending && state.reason is StatusPendingReason.CustomResolver)) {
                    // Old jobs are cancelled before each relaunch, so repeated Start or
                    // CustomResolver states leave only one collector running per flow.
                    ui.runJob?.cancel()
                    ui.runJob = vm.viewModelScope.launch {
                        vm.customUIEvent.collect(CalibrationEventCollector(ui, vm, type = 2))
                    }
                    ui.pendingJob?.cancel()
                    ui.pendingJob = vm.viewModelScope.launch {
                        vm.releaseResources.collect(CalibrationEventCollector(ui, vm, type = 1))
                    }
                }
            }

            1 -> {
                // Only DESTROY acts; other resource states are ignored. pendingJob is the job
                // running this type-1 collector, so after this the releaseResources collection
                // also ends.
                if (value as ResourceState == ResourceState.DESTROY) {
                    ui.pendingJob?.cancel()
                    ui.runJob?.cancel()
                    vm.resumedJob?.cancel()
                }
            }

            else -> handleUiEvent(value as CustomUIEvent?)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun CalibrationEventCollector.handleUiEvent(event: CustomUIEvent?) {
        vm.run {
            val pendingState = DiagnoState.Pending(StatusPendingReason.None, null, {})
            // This runs before every UI event, including a null one.
            onPause(pendingState) {}
            if (event == null) {
                // No event: drop any shown dialog and close the calibration fragment
                AlertDialogHelper.removeAlertDialog(ui.view)
                ui.view = null
                val multitouchFragment = ui.lifecycleObserver as MultitouchFragment?
                multitouchFragment?.testListener = null
                // The fragment is dismissed and dropped from the holder only while visible;
                // otherwise lifecycleObserver keeps the reference.
                if (multitouchFragment != null && multitouchFragment.isVisible) {
                    val fragment = ui.lifecycleObserver as MultitouchFragment?
                    fragment?.foldableManager?.stopObserving()
                    (ui.lifecycleObserver as MultitouchFragment?)?.dismiss()
                    ui.lifecycleObserver = null
                }
                return
            }
            val dialogData = event.data
            // An event with no dialog data means the fragment must be opened again: the old
            // fragment's dialog and the fragment itself are closed, then a new one is added.
            if (dialogData == null) {
                val fragmentTAG = MultitouchFragment::class.java.name
                val images = ImageUrl.INSTANCE.getImages()
                val backIcIconValue = (dataModel.value as? TestModel)?.extraData?.multitouchBackIc
                val touchIcIconValue = (dataModel.value as? TestModel)?.extraData?.multitouchTouchIc
                // Base URL, folder name and icon value go to getUrl even when null.
                val backIcIconUrl = ImageUrl.INSTANCE.getUrl(images?.baseUrl, ImageUrl.INSTANCE.getFolderName(), backIcIconValue)
                val touchIcIconUrl = ImageUrl.INSTANCE.getUrl(images?.baseUrl, ImageUrl.INSTANCE.getFolderName(), touchIcIconValue)
                val multitouchFragment = ui.lifecycleObserver as MultitouchFragment?
                multitouchFragment?.testListener = null
                if (multitouchFragment != null) {
                    val v: Boolean? = multitouchFragment.dialog?.isShowing
                    if (v == true) {
                        val fragment = ui.lifecycleObserver as MultitouchFragment?
                        val alertDialog: AppCompatDialog? = fragment?.dialog
                        alertDialog?.dismiss()
                    }
                }
                val multitouchFragmentVisible = ui.lifecycleObserver as MultitouchFragment?
                if (multitouchFragmentVisible != null) {
                    val v: Boolean = multitouchFragmentVisible.isVisible
                    if (v) {
                        val fragment = ui.lifecycleObserver as MultitouchFragment?
                        fragment?.foldableManager?.stopObserving()
                        (ui.lifecycleObserver as MultitouchFragment?)?.dismiss()
                    }
                }
                val calibrationCB = calibrationCallback
                val bgColor =  (dataModel.value as? TestModel)?.extraData?.multitouchBg
                val msg =  (dataModel.value as? TestModel)?.extraData?.multitouchHelpTxt
                // A remainingTime of 30 becomes 3000; if remainingTime is not an Int, the "milles"
                // entry is left out of the bundle.
                val milliSec =  (remainingTime.value as? Int)?.toLong()?.times(100)
                val fragment = MultitouchFragment()
                val bundle = Bundle().apply {
                    putString("touch_icon_url", touchIcIconUrl)
                    putString("cell_icon_url", backIcIconUrl)
                    putString("bg_color", bgColor)
                    putString("help_msg", msg)
                    if (milliSec != null) {
                        putLong("milles", milliSec)
                    }
                }
                fragment.arguments = bundle
                fragment.testListener = calibrationCB
                // The new fragment is stored so that a later null or no-data event can find it and
                // dismiss it.
                ui.lifecycleObserver = fragment
                fragment.viewModel = vm
                fragment.isCancelable = true
                val t = ui.fragmentManager?.supportFragmentManager?.beginTransaction()
                t?.add(ui.lifecycleObserver as MultitouchFragment, fragmentTAG)
                // If the fragment manager chain is null, nothing is added, yet lifecycleObserver
                // still points to the new fragment.
                t?.commitAllowingStateLoss()
                return
            }
            // Short pause before the dialog is shown
            delay(50)
            // The dialog is kept in ui.view so that a null event can remove it. Code 2 marks the
            // positive action and code 3 the negative one.
            ui.view = AlertDialogHelper.showAlertDialog(ui.fragmentManager,
                dialogData.title,
                dialogData.message,
                positiveText = dialogData.positiveBtnText,
                showNegative = dialogData.negativeBtnText != null,
                negativeText = dialogData.negativeBtnText,
                positiveAction =
                    ButtonClickAction(
                        dialogData,
                        2),
                negativeAction =
                    ButtonClickAction(
                        dialogData,
                        3),
                isCancelable = dialogData.isCancelable, rootView = ui.binding.root)
        }

    }

}
