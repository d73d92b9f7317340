package `in`.dortavel.diagno.core.controllers

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import `in`.dortavel.diagno.core.data.models.TestModel
import `in`.dortavel.diagno.core.events.custom.UIData
import `in`.dortavel.diagno.core.types.StatusPendingReason
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// How the group runner drives a diagnostics test, for the tests of each area's VMController.

/** The test's view model for [id], given its test model and started as the runner starts it. */
fun AbstViewModelController.start(owner: FragmentActivity, id: String, maxTimeInMilles: Long = 30_000L): BaseTestViewModel {
    val vm = getAllTestViewModel(owner, id)!!
    vm.setDataModel(TestModel(id, null, 1, "test", maxTimeInMilles, null, null))
    vm.onStart(DiagnoState.Start) {}
    vm.proceed()
    return vm
}

/** Resumes the test as the runner does once its row shows. */
fun BaseTestViewModel.resume() {
    onResume(DiagnoState.Resumed) {}
    proceed()
}

/**
 * Answers the pending state as the runner does: false for a UI event with no event config (the step goes on),
 * or the user's answer to a permission prompt or a settings screen.
 */
fun BaseTestViewModel.proceed(answer: Boolean = false) {
    (currentStatus.value as DiagnoState.Pending).onChange(answer)
    idle()
}

/** The popup the test asks for, as the runner shows it (its custom resolver registered). */
fun BaseTestViewModel.popup(): UIData {
    val pending = currentStatus.value as DiagnoState.Pending
    (pending.reason as StatusPendingReason.CustomResolver).registerCustomResolver(pending.onChange)
    return customUIEvent.value!!.data!!
}

/** The status recorded under [key] (the test's result key unless named). */
fun BaseTestViewModel.result(key: String = resultKey) = mResult().value.lastOrNull { it.key == key }?.status

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun advance(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

fun broadcast(intent: Intent) {
    RuntimeEnvironment.getApplication().sendBroadcast(intent)
    idle()
}
