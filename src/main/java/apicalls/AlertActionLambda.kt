package apicalls

import `in`.dortavel.diagno.core.analytics.model.request.CDPAnalytics
import `in`.dortavel.diagno.integration.repository.DiagnoIntegrationRepository
import kotlinx.coroutines.flow.Flow

/**
 * Starts a call of the integration's service; kind 5 sends the analytics gathered so far
 * (CDPAnalytics' current request).
 */
class AlertActionLambda(
    private val kind: Int,
    private val receiver: Any?
) : Function0<Flow<*>> {
    override fun invoke(): Flow<*> = when (kind) {
        5 -> (receiver as DiagnoIntegrationRepository).apiService.sendAnalytics(CDPAnalytics.INSTANCE.getAnalyticsRequest())
        else -> throw IllegalArgumentException("Unknown call $kind")
    }
}
