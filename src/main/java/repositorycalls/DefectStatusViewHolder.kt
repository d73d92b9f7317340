package repositorycalls

import `in`.dortavel.diagno.core.request.KeyDataRequestMap
import `in`.dortavel.diagno.integration.repository.DiagnoIntegrationRepository
import kotlinx.coroutines.flow.Flow

/**
 * Starts one of the integration's key/data calls on [repository]'s service: 0 the amazon UI data,
 * 1 the tests to run, 2 registration, 3 amazon registration, 4 the amazon tests to run, 5 the UI
 * data.
 */
class DefectStatusViewHolder(
    private val repository: DiagnoIntegrationRepository,
    private val lang: String,
    private val keyDataRequestMap: KeyDataRequestMap,
    private val kind: Int
) : Function0<Flow<*>> {
    override fun invoke(): Flow<*> = when (kind) {
        0 -> repository.apiService.getOfflineTestListAmazon(lang, keyDataRequestMap)
        1 -> repository.apiService.getOnlineTestList(lang, keyDataRequestMap)
        2 -> repository.apiService.registerDevice(lang, keyDataRequestMap)
        3 -> repository.apiService.registerDeviceAmazon(lang, keyDataRequestMap)
        4 -> repository.apiService.getOnlineTestListAmazon(lang, keyDataRequestMap)
        5 -> repository.apiService.getOfflineTestList(lang, keyDataRequestMap)
        else -> throw IllegalArgumentException("Unknown key data call $kind")
    }
}
