package app.jarvis.flow

import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.ErrorResponse
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits a loading state first. When [condition] is true, collects the flow from
 * [flowProvider] through an [ApiResponseMapper2]; otherwise emits success with the value
 * of [dataProvider], or an error if reading or emitting that value throws.
 *
 * @param condition Lambda that returns true when the flow from [flowProvider] should be collected.
 * @param flowProvider Lambda returning the [Flow] to collect from.
 * @param dataProvider Lambda returning the data emitted when [condition] is false.
 * @param successMapper Kept for the callers; the mapper maps responses itself.
 * @param transformer Kept for the callers; the mapper maps responses itself.
 * @param errorMapper Kept for the callers; the mapper maps responses itself.
 */
fun ConditionalFetchLambda(
    condition: () -> Boolean,
    flowProvider: () -> Flow<Any?>,
    dataProvider: () -> Any?,
    successMapper: (Any?) -> Any?,
    transformer: (Any?) -> Any?,
    errorMapper: (Any?) -> Any?,
): Flow<Any?> = flow {
    // Loading goes out before condition() runs, so collectors see it even if the condition or a
    // provider throws.
    emit(Resource.loading(null))
    if (condition()) {
        // The mapper emits into this flow's collector, so mapped states follow the loading state
        // on the same stream.
        val mapper = ApiResponseMapper2(this)
        flowProvider().collect(mapper)
    } else {
        // Only the local branch is guarded; exceptions from condition() or the fetched flow reach
        // the collector.
        try {
            val localData = dataProvider()
            emit(Resource.success(localData, null))
        } catch (e: Exception) {
            CshLogger.e("JarvisRepository", "", e)
            // Any exception here becomes this one generic error; its cause survives only in the
            // log.
            emit(Resource.error(Error.fromErrorResponse(-1, ErrorResponse()), null, null))
        }
    }
}
