package app.jarvis.flow

import kotlinx.coroutines.flow.FlowCollector
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.jarvisapi.request.SendImageUrlsRequest

/**
 * Emits [Resource.loading] and then collects the image-URL upload call of the repository's
 * Jarvis API service through [MoveTo].
 *
 * @param repository source of the Jarvis API service
 * @param request the request forwarded to the service call
 */
internal class SendImageUrlsFlow(
    private val repository: JarvisRepository,
    private val request: SendImageUrlsRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        // Loading goes out before the service call is built, so collectors see it even if the
        // request fails.
        collector.emit(Resource.loading(null))
        // The service is read from the repository on each call rather than held by this class.
        repository.jarvisApiService.sendImageUrls(request).collect(MoveTo(collector))
    }
}
