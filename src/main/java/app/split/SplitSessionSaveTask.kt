package app.split

import app.binding2.ResultCollector
import `in`.dortavel.diagno.core.request.SplitSaveSessionRequestSecure
import `in`.dortavel.diagno.integration.DiagnoIntegrationFragment
import `in`.dortavel.diagno.rest.splitqcapi.SplitApiRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The session save that SplitSaveSessionAction launches: the locked results go to the session and
 * ResultCollector (kind 0) answers the save, asking for the quote with [deviceInfo] or offering a
 * retry of the [tag] results in [retryList]. [sessionId] travels as the part performance sid.
 */
class SplitSessionSaveTask(
    val repository: SplitApiRepository?,
    val request: SplitSaveSessionRequestSecure,
    val fragment: DiagnoIntegrationFragment,
    val deviceInfo: JSONObject,
    val tag: String?,
    val retryList: ArrayList<*>?,
    val sessionId: String?
) : suspend (CoroutineScope) -> Unit {
    // The form SplitSaveSessionAction launches: the completion it passes is always null.
    constructor(
        repository: SplitApiRepository?,
        request: SplitSaveSessionRequestSecure,
        fragment: DiagnoIntegrationFragment,
        deviceInfo: JSONObject,
        tag: String?,
        retryList: ArrayList<*>?,
        sessionId: String?,
        completion: Continuation<*>?
    ) : this(repository, request, fragment, deviceInfo, tag, retryList, sessionId)

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a repository nothing is sent and the loader stays until the fragment hides it.
        repository?.saveResultSecure(request)?.collect(
            ResultCollector(fragment, deviceInfo, tag.orEmpty(), retryList ?: ArrayList<Any>(), sessionId.orEmpty())
        )
    }
}
