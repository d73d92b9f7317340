package resolver

import `in`.dortavel.diagno.core.data.result.ResultFailReason
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno_longduration.tests.LongDurationViewModel

/**
 * The answer to a long-duration test's permission request (kind 25, the only kind created): a
 * grant resumes the test, a denial fails it as PERMISSION_DENIED.
 */
class PermissionResolveAction(
    private val kind: Int,
    private val model: LongDurationViewModel
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            model.onResume(DiagnoState.Resumed) {}
        } else {
            model.failTest(TestResultStatus.FAIL(ResultFailReason.PERMISSION_DENIED), DiagnoState.Failed)
        }
    }
}
