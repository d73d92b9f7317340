/*
 * Connects the multitouch box test's view holder to its view model's flows. The extension starts a
 * collector on currentStatus. On a start or custom-resolver pending state, that collector
 * relaunches two collectors in the view model's scope and keeps their jobs in runJob and
 * pendingJob on the holder. The UI-event collector pauses the view model, then closes, opens or
 * replaces the calibration fragment, or shows an alert. The release collector cancels those jobs
 * on DESTROY.
 */
package app.layout2

import app.calibration.multitouch.MultitouchFragment
import app.ui.tests.TestViewHolder as BoxMultitouchLayoutEEV2
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import `in`.dortavel.diagno.core.events.custom.CustomUIEvent
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.ResourceState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.display.tests.boxmultitouch.BoxMultitouchViewModel
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.file.ImageUrl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The collection runs in viewModelScope, so it lasts as long as the view model rather than the
 * holder, and each call adds one more status collector.
 */
fun BoxMultitouchLayoutEEV2.testLifecycleObservers(viewModel: BoxMultitouchViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.currentStatus.collect(MultitouchEventCollector(this@testLifecycleObservers, viewModel))
    }
}

class MultitouchEventCollector(
    private val multitouchLayoutEEV2: BoxMultitouchLayoutEEV2,
    private val viewModel: BoxMultitouchViewModel
): FlowCollector<DiagnoState?> {
    override suspend fun emit(value: DiagnoState?) {
        // Only Start, or a Pending state whose reason is CustomResolver, starts the inner
        // collectors; every other state, null included, is ignored.
        if (value == DiagnoState.Start || (value is DiagnoState.Pending &&
                    value.reason is StatusPendingReason.CustomResolver)
        ) {
            // Each old job is cancelled before it is replaced, so repeated start states do not
            // stack collectors on the same flow.
            multitouchLayoutEEV2.runJob?.cancel()
            multitouchLayoutEEV2.runJob = viewModel.viewModelScope.launch {
                viewModel.customUIEvent.collect(CustomUIEventCollector(multitouchLayoutEEV2, viewModel))
            }
            multitouchLayoutEEV2.pendingJob?.cancel()
            multitouchLayoutEEV2.pendingJob = viewModel.viewModelScope.launch {
                viewModel.releaseResources.collect(ReleaseResourcesCollector(multitouchLayoutEEV2, viewModel))
            }
        }
    }
}

class ReleaseResourcesCollector(
    private val multitouchLayoutEEV2: BoxMultitouchLayoutEEV2,
    private val viewModel: BoxMultitouchViewModel
): FlowCollector<ResourceState?> {
    override suspend fun emit(value: ResourceState?) {
        // Only DESTROY acts. The first cancel targets the job running this collector, and it takes
        // effect at that job's next suspension, so the cancels after it still run.
        if (value == ResourceState.DESTROY) {
            multitouchLayoutEEV2.pendingJob?.cancel()
            multitouchLayoutEEV2.runJob?.cancel()
            viewModel.resumedJob?.cancel()
        }
    }
}

class CustomUIEventCollector(
    private val multitouchLayoutEEV2: BoxMultitouchLayoutEEV2,
    private val viewModel: BoxMultitouchViewModel
): FlowCollector<CustomUIEvent?> {
    override suspend fun emit(value: CustomUIEvent?) {
        // Every event, including null, first pauses the view model with an empty pending reason
        // and no-op callbacks.
        viewModel.onPause(DiagnoState.Pending(StatusPendingReason.None, null, {}), {})
        // a null event closes the alert and the calibration screen
        if (value == null) {
            AlertDialogHelper.removeAlertDialog(multitouchLayoutEEV2.view)
            multitouchLayoutEEV2.view = null
            // The holder's lifecycleObserver is expected to be a MultitouchFragment or null; any
            // other non-null type makes this cast throw.
            val multitouchFragment: MultitouchFragment? =
                multitouchLayoutEEV2.lifecycleObserver as MultitouchFragment?

            multitouchFragment?.testListener = null
            // The observer reference is cleared only when the fragment was visible; a hidden
            // fragment loses its listener but stays referenced.
            if (multitouchFragment?.isVisible == true) {
                (multitouchLayoutEEV2.lifecycleObserver as MultitouchFragment?)?.dismiss()
                multitouchLayoutEEV2.lifecycleObserver = null
            }
            return
        }
        val data = value.data
        if (data == null) {
            // an event without data opens the calibration screen
            val tag = MultitouchFragment::class.java.name
            val images = ImageUrl.INSTANCE.images
            val backIcon = viewModel.dataModel.value?.extraData?.multitouchBackIc
            val touchIcon = viewModel.dataModel.value?.extraData?.multitouchTouchIc
            val cellIconUrl = ImageUrl.INSTANCE.getUrl(images?.baseUrl, ImageUrl.INSTANCE.folderName, backIcon)
            val touchIconUrl = ImageUrl.INSTANCE.getUrl(images?.baseUrl, ImageUrl.INSTANCE.folderName, touchIcon)
            // Any previous fragment loses its listener and is dismissed if visible, so calibration
            // callbacks reach only the new fragment.
            val oldFragment: MultitouchFragment? =
                multitouchLayoutEEV2.lifecycleObserver as MultitouchFragment?
            oldFragment?.testListener = null
            if (oldFragment?.isVisible == true) {
                (multitouchLayoutEEV2.lifecycleObserver as MultitouchFragment?)?.dismiss()
            }
            val callback = viewModel.calibrationCallback
            val bgColor = viewModel.dataModel.value?.extraData?.multitouchBg
            val helpText = viewModel.dataModel.value?.extraData?.multitouchHelpTxt
            // The remaining time is multiplied by 100, so 30 becomes 3000L under "milles"; a null
            // remaining time leaves that key out of the bundle.
            val millis = viewModel.remainingTime.value?.let { it.toLong() * 100 }
            val multitouchFragment = MultitouchFragment()
            val bundle = Bundle()
            bundle.putString("touch_icon_url", touchIconUrl)
            bundle.putString("cell_icon_url", cellIconUrl)
            bundle.putString("bg_color", bgColor)
            bundle.putString("help_msg", helpText)
            if (millis != null) {
                bundle.putLong("milles", millis)
            }
            multitouchFragment.arguments = bundle
            multitouchFragment.testListener = callback
            // The fragment is stored before the transaction so that a later null event can find
            // and dismiss it.
            multitouchLayoutEEV2.lifecycleObserver = multitouchFragment
            multitouchFragment.isCancelable = true
            val transaction = multitouchLayoutEEV2.fragmentManager?.supportFragmentManager?.beginTransaction()
            // The observer was just set to the new fragment, so the assertion holds. If
            // fragmentManager or its supportFragmentManager is null, the add and commit are both
            // skipped and nothing is shown.
            transaction?.add((multitouchLayoutEEV2.lifecycleObserver as MultitouchFragment?)!!, tag)
            transaction?.commitAllowingStateLoss()
            return
        }
        // Events with data wait 50 ms before the alert appears. The dialog is kept in view so the
        // null branch can remove it, and the negative button shows only when its text is non-null.
        delay(50L)
        multitouchLayoutEEV2.view = AlertDialogHelper.showAlertDialog(
            multitouchLayoutEEV2.fragmentManager,
            data.title,
            data.message,
            data.positiveBtnText,
            data.negativeBtnText != null,
            data.negativeBtnText,
            { data.onPosBtnClick?.invoke() },
            { data.onNegBtnClick?.invoke() },
            data.isCancelable,
            multitouchLayoutEEV2.binding.root
        )
    }
}
