package app.jarvis.flow

import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.JarvisRepository
import kotlinx.coroutines.flow.flow

internal fun JarvisRepository.JarvisMapFlow(
    pddId: String
) = flow<Resource<Map<String, Any>>?> {
    // Loading is emitted before getPartCoordinates(pddId) is called or collected.
    emit(Resource.loading(null))
    jarvisApiService.getPartCoordinates(pddId)
        .collect(ResourceFlowMapperFourth(this))
}
