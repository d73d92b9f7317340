/*
 * Reacts to three multitouch test flows through one collector class, with kind picking the branch.
 * A kind-0 collector watches the test status and, on Start or a Pending state with a
 * CustomResolver reason, restarts two coroutines in the view model's scope: one collects custom UI
 * events (kind 2), the other the resource-release signal (kind 1). The holder's runJob and
 * pendingJob fields are shared by all branches, so the release branch can cancel what the status
 * branch started. The kind-2 branch pauses the test, then tears down the UI, shows a new test
 * fragment, or shows an alert.
 */
package app.ui.tests

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import `in`.dortavel.diagno.core.events.custom.CustomUIEvent
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.types.ResourceState
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.display.tests.fcheckmultitouch.JarvisBeltMultitouchViewModel
import `in`.dortavel.diagno.ui.base.dialogs.AlertDialogHelper
import `in`.dortavel.diagno.ui.base.file.ImageUrl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import multitouch2.MultitouchTestFragment

/**
 * Collector for the multitouch test flows.
 * [kind] selects which branch runs (0 = current status, 1 = resource release, 2 = custom UI events).
 */
class MultitouchEventCollector(
    private val controller: TestViewHolder,
    private val viewModel: JarvisBeltMultitouchViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Each branch casts value without checking it, so a flow whose item type does not match the
     * collector's kind fails with a ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val status = value as DiagnoState
                if (status == DiagnoState.Start ||
                    (status is DiagnoState.Pending &&
                        status.reason is StatusPendingReason.CustomResolver)
                ) {
                    // Cancelling the previous job first keeps only one custom-event collector
                    // running when Start or Pending is emitted more than once.
                    controller.runJob?.cancel(null)
                    controller.runJob = viewModel.viewModelScope.launch {
                        viewModel.customUIEvent.collect(
                            MultitouchEventCollector(controller, viewModel, 2)
                        )
                    }
                    // The release collector is replaced the same way, so repeated starts do not
                    // stack collectors.
                    controller.pendingJob?.cancel(null)
                    controller.pendingJob = viewModel.viewModelScope.launch {
                        viewModel.releaseResources.collect(
                            MultitouchEventCollector(controller, viewModel, 1)
                        )
                    }
                }
            }
            1 -> {
                val resourceState = value as ResourceState
                // This is an identity check against DESTROY, and any other state is ignored.
                // Cancelling both child jobs and the view model's resumedJob stops the collection
                // started from the status branch.
                if (resourceState === ResourceState.DESTROY) {
                    controller.pendingJob?.cancel(null)
                    controller.runJob?.cancel(null)
                    viewModel.resumedJob?.cancel(null)
                }
            }
            else -> {
                // Every custom event, null included, first pauses the test with a Pending state
                // whose reason is None and whose callbacks do nothing.
                val event = value as CustomUIEvent?
                viewModel.onPause(
                    DiagnoState.Pending(StatusPendingReason.None, null, {}),
                    {}
                )

                // A null event removes the alert dialog and clears the fragment's listener. It
                // dismisses the fragment and clears lifecycleObserver only when the fragment is
                // visible.
                if (event == null) {
                    AlertDialogHelper.removeAlertDialog(controller.view)
                    controller.view = null
                    var fragmentInstance = controller.lifecycleObserver as MultitouchTestFragment?
                    if (fragmentInstance != null) fragmentInstance.listener = null

                    if (fragmentInstance != null && fragmentInstance.isVisible) {
                        fragmentInstance = controller.lifecycleObserver as MultitouchTestFragment?
                        if (fragmentInstance != null) fragmentInstance.dismiss()
                        controller.lifecycleObserver = null
                    }
                    return
                }

                // An event without data opens the multitouch fragment, while an event with data
                // opens an alert dialog.
                val data = event.data
                if (data == null) {
                    val fragmentClassName = MultitouchTestFragment::class.java.name

                    val urlStrings = ImageUrl.INSTANCE
                    val images = urlStrings.images
                    val targetUrl = viewModel.dataModel.value?.extraData?.multitouchBackIc
                    val touchData = viewModel.dataModel.value?.extraData?.multitouchTouchIc
                    val bgData = viewModel.dataModel.value?.extraData?.multitouchBg
                    val helpTxt = viewModel.dataModel.value?.extraData?.multitouchHelpTxt
                    // remainingTime is scaled by 100, so 30 becomes 3000L. When remainingTime is
                    // null, no time value is put into the bundle.
                    val millis = viewModel.remainingTime.value?.let { it * 100L }

                    // Both icon URLs join the same image base URL and folder with a name taken
                    // from the data model's extraData.
                    val cellUrl = urlStrings
                        .getUrl(images?.baseUrl, urlStrings.folderName, targetUrl)
                    val iconUrl = urlStrings
                        .getUrl(images?.baseUrl, urlStrings.folderName, touchData)

                    // Detach and close a fragment that is still on screen before showing a new one
                    val fragInstance = controller.lifecycleObserver as MultitouchTestFragment?
                    if (fragInstance != null) fragInstance.listener = null
                    // lifecycleObserver is left set here because it is replaced by the new
                    // fragment below.
                    if (fragInstance != null && fragInstance.isVisible) {
                        val f2 = controller.lifecycleObserver as MultitouchTestFragment?
                        if (f2 != null) f2.dismiss()
                    }

                    val arguments = Bundle().apply {
                        putString("test_id", viewModel.id)
                        putString("touch_icon_url", iconUrl)
                        putString("cell_icon_url", cellUrl)
                        putString("bg_color", bgData)
                        putString("help_msg", helpTxt)
                        if (millis != null) putLong("milles", millis)
                    }
                    val newFrag = MultitouchTestFragment().apply {
                        this.arguments = arguments
                        this.listener = this@MultitouchEventCollector.viewModel.calibrationCallback
                    }
                    // Keeping the new fragment in lifecycleObserver lets a later null event or
                    // repeat event find it, detach its listener and dismiss it.
                    controller.lifecycleObserver = newFrag
                    (controller.lifecycleObserver as MultitouchTestFragment).viewModel = viewModel

                    val f3 = controller.lifecycleObserver as MultitouchTestFragment
                    f3.isCancelable = true

                    // With no activity on the holder, no transaction is made and the fragment is
                    // never shown, though it stays stored in lifecycleObserver.
                    val manager = controller.fragmentManager?.supportFragmentManager
                    val transaction = if (manager != null) manager.beginTransaction() else null
                    if (transaction != null) {
                        val fragment = controller.lifecycleObserver as MultitouchTestFragment
                        transaction.add(fragment, fragmentClassName)
                    }
                    if (transaction != null) {
                        // commitAllowingStateLoss lets the add go through even after the host's
                        // state has been saved, at the cost of losing the add if that state is
                        // restored.
                        transaction.commitAllowingStateLoss()
                    }
                    return
                }

                // The alert appears after a 50 ms pause. The returned dialog is kept in
                // controller.view so a later null event can remove it.
                delay(50L)
                // The negative button is shown only when negativeBtnText is non-null. Both click
                // lambdas forward to the event's optional handlers and do nothing when those are
                // absent.
                controller.view = AlertDialogHelper.showAlertDialog(
                    controller.fragmentManager,
                    data.title,
                    data.message,
                    data.positiveBtnText,
                    data.negativeBtnText != null,
                    data.negativeBtnText,
                    { data.onPosBtnClick?.invoke() },
                    { data.onNegBtnClick?.invoke() },
                    data.isCancelable,
                    controller.binding.root
                )
            }
        }
    }
}
