package app.diagno.bridge

import `in`.dortavel.diagno.core.request.ValidateAgentReq
import app.diagno.fragments2.EmpCodeDialogFragment
import diagnostics.collectors.DiagnoStateCollector

internal suspend fun EmpCodeDialogFragment.validateAgent(request: ValidateAgentReq, empCode: String) {
    // Nothing is sent when repository is null; empCode is handed to the collector.
    repository?.validateAgent(request)?.collect(DiagnoStateCollector(14, this, empCode))
}
