/*
 * Turns each Resource from a box status flow into a next step for BoxEarSpeakerViewModel. The
 * caller code chooses how the response is read. LOADING emissions are ignored, and ERROR fails the
 * test with INITIALIZATION_ERROR in both modes. For a status check, a TEST_END sub-event ends the
 * test on the Boolean result in extraData, and any other sub-event calls retryStatus. For
 * transaction creation, a non-error response starts playback and then requests the status, which
 * feeds the status-check path.
 */
package speaker.audio

import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.multimedia.tests.boxearspeaker.BoxEarSpeakerViewModel
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Caller codes: CALLER_STATUS_CHECK reads the response as a transaction status, and any other
 * value, such as CALLER_TXN_CREATE, takes the transaction-create path.
 */
internal const val CALLER_STATUS_CHECK = 0
internal const val CALLER_TXN_CREATE = 1

class BoxEarStatusCollector(
    val viewModel: BoxEarSpeakerViewModel,
    val caller: Int,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (caller) {
            CALLER_STATUS_CHECK -> {
                if (value.status != Resource.Status.LOADING) {
                    if (value.status == Resource.Status.ERROR) {
                        viewModel.onComplete(
                            TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR),
                            DiagnoState.Failed,
                            null,
                        )
                    } else {
                        // A null data or a different sub-event key fails this test and falls
                        // through to retryStatus.
                        if ((value.data as TxnStatusResponse?)?.subEventKey == BOXTXNSTATUS.TEST_END.value) {
                            val extraData = (value.data as TxnStatusResponse).extraData
                            // A missing result, or one that is not a Boolean, counts as false. The
                            // test then fails with ResultFailReason.NONE.
                            val result = extraData?.get("result") as? Boolean
                            if (result ?: false) {
                                viewModel.onComplete(
                                    TestResultStatus.SUCCESS,
                                    DiagnoState.Completed,
                                    null,
                                )
                            } else {
                                viewModel.onComplete(
                                    TestResultStatus.FAIL(ResultFailReason.NONE),
                                    DiagnoState.Failed,
                                    null,
                                )
                            }
                        } else {
                            viewModel.retryStatus()
                        }
                    }
                }
            }

            else -> {
                if (value.status != Resource.Status.LOADING) {
                    if (value.status == Resource.Status.ERROR) {
                        viewModel.onComplete(
                            TestResultStatus.FAIL(ResultFailReason.INITIALIZATION_ERROR),
                            DiagnoState.Failed,
                            null,
                        )
                    } else {
                        viewModel.controller.apply {
                            // Playback starts before getStatus is called, so the status check
                            // begins with the sound already playing.
                            startPlaying()
                            viewModel.getStatus()
                        }
                    }
                }
            }
        }
    }
}
