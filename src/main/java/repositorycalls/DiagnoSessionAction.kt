package repositorycalls

import `in`.dortavel.diagno.integration.repository.DiagnoIntegrationRepository
import kotlinx.coroutines.flow.Flow

/**
 * Starts one of the integration's single-value calls on [repository]'s service: 0 restores a
 * split session by sid, 1 opens one for a source, 2 checks the source block of a udid, 3 the
 * finance lock of an IMEI, 4 the google lock of a session.
 */
class DiagnoSessionAction(
    private val repository: DiagnoIntegrationRepository,
    private val value: String,
    private val kind: Int
) : Function0<Flow<*>> {
    override fun invoke(): Flow<*> = when (kind) {
        0 -> repository.apiService.restoreSplitSession(value)
        1 -> repository.apiService.initiateSplitSession(value)
        2 -> repository.apiService.getSourceBlock(value)
        3 -> repository.apiService.getFinanceLock(value)
        4 -> repository.apiService.getGoogleLock(value)
        else -> throw IllegalArgumentException("Unknown session call $kind")
    }
}
