/*
 * Passes each value from a flow into a ResultViewModel, and kind decides how the value is read.
 * Kind 0 reads it as a list of DiagnoseResult, and any other kind reads it as a SplitResult. The
 * kind must match what the collected flow emits.
 */
package diagno.internal.lambdas

import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.request.SplitResult
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.ArrayList

class ResultCollector(val model: ResultViewModel, val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when(kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = value as ArrayList<DiagnoseResult>
                // An empty list is dropped. It is not logged and does not reach putResult.
                if (result.isNotEmpty()) {
                    CshLogger.e(
                        "EventActionHandler",
                        "observeTestResult:$result "
                    )
                    model.putResult(result)
                }
            }
            else -> {
                // A value of any other type throws ClassCastException here, which ends the
                // collection.
                val data = value as SplitResult
                CshLogger.e(
                    "EventActionHandler",
                    "splitJob:$data "
                )
                model.saveSplitResultData(data)
            }
        }
    }
}
