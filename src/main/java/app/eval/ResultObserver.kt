package app.eval

import app.collector.ResultCollector
import `in`.dortavel.diagno.core.viewmodels.ResultViewModel

/**
 * Keeps the executor's variables in step with the results: every new result map becomes the
 * parser's variables (ResultCollector kind 25), so a condition such as "(#{wifi} == 1)" reads the
 * latest result. Runs until the caller's scope is cancelled.
 */
suspend fun DiagnoExpExecutor.observeResults(resultViewModel: ResultViewModel) {
    resultViewModel.getResult().collect(ResultCollector(25, this))
}
