/*
 * Reacts to each Resource that the view model's flows emit for the fragment's dialog. In mode 0,
 * loading is ignored, and a config result becomes a submitStatus call. That call carries the map
 * under "coordinates", or null on an error or when the key is missing. In mode 1, a status that
 * matches the view model's id and reports the phone placed dismisses the dialog, and one that
 * reports a skip shows an error. Any other successful value waits two seconds and then calls
 * launchStatusCheck on the fragment again.
 */
package app.sensors

import app.fcheck.start.RallaRioDialogFragment
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.F_CHECK_STATUS_ENUM
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * StatusCollector
 *
 * Mode 0 hands the fcheck config coordinates to the fragment;
 * mode 1 polls the local transaction status.
 */
class StatusCollector(
    private val fragment: RallaRioDialogFragment,
    private val mode: Int,
) : FlowCollector<Resource<*>> {

    suspend fun handleStatus(value: Resource<*>) {
        when (value.status) {
            // Loading and error values return before the delay, so neither schedules another
            // status check.
            Resource.Status.LOADING -> return
            Resource.Status.ERROR -> return
            else -> {}
        }
        val data = value.data as TxnStatusResponse?
        if (data?.eventKey == fragment.viewModel.id) {
            if ((value.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.PHONE_PLACED.value) {
                if (fragment.callback != null) {
                    fragment.viewModel.onResume(DiagnoState.Resumed) {}
                }
                fragment.dismiss()
                return
            }
            if ((value.data as TxnStatusResponse?)?.subEventKey == F_CHECK_STATUS_ENUM.SKIPPED.value) {
                fragment.showError()
                return
            }
        }
        delay(2000)
        fragment.launchStatusCheck()
    }

    override suspend fun emit(value: Resource<*>) {
        if (mode == 0) {
            when (value.status) {
                Resource.Status.LOADING -> {}
                Resource.Status.ERROR -> fragment.submitStatus(null, true)
                else -> {
                    // On success with null data, nothing is submitted.
                    val map = value.data as Map<*, *>?
                    if (map != null) {
                        if (map.containsKey("coordinates")) {
                            fragment.submitStatus(map["coordinates"] as? MutableMap<String, Any>, true)
                        } else {
                            fragment.submitStatus(null, true)
                        }
                    }
                }
            }
        } else {
            handleStatus(value)
        }
    }
}
