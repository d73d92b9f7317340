package app.jarvis.flow

import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import `in`.dortavel.diagno.rest.jarvisapi.request.GenerateImgUrlRequest
import `in`.dortavel.diagno.rest.jarvisapi.response.GenerateImgUrlResponse
import kotlinx.coroutines.flow.flow

internal fun JarvisRepository.GenerateImgUrlFlow(
    request: GenerateImgUrlRequest
) = flow<Resource<GenerateImgUrlResponse>?> {
    // Loading is emitted before generateImageUrls is called, so a slow request still shows loading
    // first.
    emit(Resource.loading(null))
    jarvisApiService.generateImageUrls(request)
        .collect(ResourceFlowMapperThird(this))
}
