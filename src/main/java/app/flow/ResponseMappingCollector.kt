@file:Suppress("INVISIBLE_REFERENCE")

package app.flow

import app.collector.CollectorSource
import app.collector.PrefKeys
import app.collector.SessionUpdate
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.MutablePreferences
import coil.size.Dimension
import coil.size.Size
import `in`.dortavel.diagno.core.analytics.model.response.AnalyticsResponse
import `in`.dortavel.diagno.core.responses.register.DeviceRegisterResponse
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.integration.model.SplitInitSessionResponse
import `in`.dortavel.diagno.rest.ApiEmptyResponse
import `in`.dortavel.diagno.rest.ApiErrorResponse
import `in`.dortavel.diagno.rest.ApiResponse
import `in`.dortavel.diagno.rest.ApiSuccessResponse
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.ensureActive

/**
 * Wraps y and maps each incoming value before passing it on, using the branch picked by x. Each
 * branch casts value to the type it expects, so a mismatched value throws ClassCastException
 * instead of being forwarded.
 */
class ResponseMappingCollector(val y: FlowCollector<Any?>, val x: Int ) : FlowCollector<Any?> {

    /**
     * Always selects mapping 1; source plays no part in the choice.
     */
    constructor(y: FlowCollector<Any?>, source: CollectorSource) : this(y, 1)

    override suspend fun emit(value: Any?) {
        when (x) {
            // Only Data reaches y. The ReadException and Final states rethrow their carried throwable, and UnInitialized
            // throws, so the collecting flow ends with an exception rather than an emitted value.
            0 -> when (val state = value as DataStoreState<*>) {
                is ReadException<*> -> throw state.readException
                is Final<*> -> throw state.finalException
                is Data<*> -> y.emit(state.value)
                is UnInitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            // Reads the PrefKeys.KEY entry from the value and forwards it wrapped in
            // SessionUpdate.
            1 -> y.emit(SessionUpdate((value as MutablePreferences).get(PrefKeys.KEY)))
            2 -> when (val response = value as ApiResponse<*>) {
                is ApiSuccessResponse<*> -> {
                    // A success with a null body is emitted as an InvalidData error, not as a
                    // success. Every outcome keeps response.url.
                    response.body?.let { body -> Resource.success(body, response.url).let { y.emit(it) } }
                        ?: Resource.error(Error.InvalidData(), null, response.url).let { y.emit(it) }
                }
                is ApiEmptyResponse<*> -> {
                    // An empty response counts as success, with null data.
                    Resource.success(null,response.url).let { y.emit(it) }
                }
                is ApiErrorResponse<*> -> {
                    CshLogger.e("APIError :","IVR test : ${response.error}")
                    Resource.error(response.error, null, response.url).let { y.emit(it) }
                }

            }
            3 -> {
                // This call runs before the emit, so if it throws, the value is never forwarded.
                // Otherwise the value passes through unchanged.
                coroutineContext.ensureActive()
                y.emit(value)
            }
            4 -> when (val response = value as ApiResponse<*>) {
                is ApiSuccessResponse<*> -> {
                    (response.body as AnalyticsResponse?).let {
                        // A null body gives null?.isValid(), which is not true. A null body and a
                        // body that fails validation therefore both map to InvalidData.
                        if (it?.isValid() == true) {
                            Resource.success(response.body, response.url).let { y.emit(it) }
                        } else {
                            Resource.error(Error.InvalidData(), null, response.url).let { y.emit(it) }
                        }
                    }
                }
                is ApiEmptyResponse<*> -> {
                    Resource.success(null,response.url).let { y.emit(it) }
                }
                is ApiErrorResponse<*> -> {
                    response.error
                    Resource.error(response.error, null, response.url).let { y.emit(it) }
                }

            }
            5 -> when (val response = value as ApiResponse<*>) {
                is ApiSuccessResponse<*> -> {
                    response.body?.let { body -> Resource.success(body, response.url).let { y.emit(it) }
                    } ?: Resource.error(Error.InvalidData(), null, response.url).let { y.emit(it) }
                }
                is ApiEmptyResponse<*> -> {
                    Resource.success(null,response.url).let { y.emit(it) }
                }
                is ApiErrorResponse<*> -> {
                    response.error
                    Resource.error(response.error, null, response.url).let { y.emit(it) }
                }

            }
            6 -> when (val response = value as ApiResponse<*>) {
                is ApiSuccessResponse<*> -> {
                    response.body?.let { body ->
                        Resource.success(body, response.url).let { y.emit(it) }
                    } ?: Resource.error(Error.InvalidData(), null, response.url).let { y.emit(it) }
                }
                is ApiEmptyResponse<*> -> {
                    Resource.success(null,url =  response.url).let { y.emit(it) }
                }
                is ApiErrorResponse<*> -> {
                    CshLogger.e("APIError :","callOnlineTestListError : ${response.error}")
                    Resource.error(response.error, null, response.url).let { y.emit(it) }
                }

            }
            7 -> when (val response = value as ApiResponse<*>) {
                is ApiSuccessResponse<*> -> {
                    response.body?.let { body ->
                        Resource.success(body, response.url).let { y.emit(it) }
                    } ?: Resource.error(Error.InvalidData(), null, response.url).let { y.emit(it) }
                }
                is ApiEmptyResponse<*> -> {
                    Resource.success(null,url =  response.url).let { y.emit(it) }
                }
                is ApiErrorResponse<*> -> {
                    response.error
                    Resource.error(response.error, null, response.url).let { y.emit(it) }
                }

            }
            8 -> when (val response = value as ApiResponse<*>) {
                is ApiSuccessResponse<*> -> {
                    (response.body as DeviceRegisterResponse?).let {
                        // Same rule as mapping 4: only a non-null DeviceRegisterResponse whose
                        // isValid() returns true is emitted as success.
                        if (it?.isValid() == true) {
                            Resource.success(response.body, response.url).let { y.emit(it) }
                        } else {
                            Resource.error(Error.InvalidData(), null, response.url).let { y.emit(it) }
                        }
                    }
                }
                is ApiEmptyResponse<*> -> {
                    Resource.success(null,url = response.url).let { y.emit(it) }
                }
                is ApiErrorResponse<*> -> {
                    response.error
                    Resource.error(response.error, null, response.url).let { y.emit(it) }
                }
            }
            9 -> when (val response = value as ApiResponse<*>) {
                is ApiSuccessResponse<*> -> {
                    (response.body as SplitInitSessionResponse?).let {
                        // Same rule: a null or invalid SplitInitSessionResponse becomes
                        // InvalidData.
                        if (it?.isValid() == true) {
                            Resource.success(response.body, response.url).let { y.emit(it) }
                        } else {
                            Resource.error(Error.InvalidData(), null, response.url).let { y.emit(it) }
                        }
                    }
                }
                is ApiEmptyResponse<*> -> {
                    Resource.success(null,url =  response.url).let { y.emit(it) }
                }
                is ApiErrorResponse<*> -> {
                    response.error
                    Resource.error(response.error, null, response.url).let { y.emit(it) }
                }
            }
            10 -> when (val response = value as ApiResponse<*>) {
                is ApiSuccessResponse<*> -> {
                    response.body?.let { body ->
                        Resource.success(body, response.url).let { y.emit(it) }
                    } ?: Resource.error(Error.InvalidData(), null, response.url).let { y.emit(it) }
                }
                is ApiEmptyResponse<*> -> {
                    Resource.success(null,url =  response.url).let { y.emit(it) }
                }
                is ApiErrorResponse<*> -> {
                    response.error
                    Resource.error(response.error, null, response.url).let { y.emit(it) }
                }

            }
            11 -> when (val response = value as ApiResponse<*>) {
                is ApiSuccessResponse<*> -> {
                    // Unlike the other API mappings, this one does not check the body for null, so
                    // a null body is emitted as a success.
                    Resource.success(response.body, response.url).let { y.emit(it) }
                }
                is ApiEmptyResponse<*> -> {
                    Resource.success(null,url =  response.url).let { y.emit(it) }
                }
                is ApiErrorResponse<*> -> {
                    CshLogger.e("APIError :","callOnlineTestListError : ${response.error}")
                    Resource.error(response.error, null, response.url).let { y.emit(it) }
                }

            }
            12 -> when (val response = value as ApiResponse<*>) {
                is ApiSuccessResponse<*> -> {
                    response.body?.let { body ->
                        Resource.success(body, response.url).let { y.emit(it) }
                    } ?: Resource.error(Error.InvalidData(), null, response.url).let { y.emit(it) }
                }
                is ApiEmptyResponse<*> -> {
                    Resource.success(null,url =  response.url).let { y.emit(it) }
                }
                is ApiErrorResponse<*> -> {
                    response.error
                    Resource.error(response.error, null, response.url).let { y.emit(it) }
                }

            }

            13 -> {
                val offset = (value as N0.e_2).a
                var corners: Size? = null
                // packed value of an unspecified size
                if (offset == 9205357640488583168L) {
                    corners = Size.ORIGINAL
                } else if (N0.e_2.d(offset) >= 0.5
                    && N0.e_2.b(offset) >= 0.5
                ) {
                    val width = N0.e_2.d(offset)
                    // A non-finite side becomes Dimension.Undefined instead of a converted Dimension.
                    val widthDimension = if (width.isFinite()) Dimension(width.roundToInt()) else Dimension.Undefined
                    val height = N0.e_2.b(offset)
                    val heightDimension = if (height.isFinite()) Dimension(height.roundToInt()) else Dimension.Undefined
                    corners = Size(widthDimension, heightDimension)
                }
                // corners is null when neither branch matched. The value is then dropped without
                // emitting anything and without an error.
                if (corners != null) {
                    y.emit(corners)
                }
            }

            else -> {
                // Every x outside 0–13 lands here. When k(bound) is true, nothing is emitted.
                val bound = (value as H1.a_2).a
                var corners: Size? = null
                if (!H1.a_2.k(bound)) {
                    // d and c decide per side whether h or g supplies a concrete dimension. A side
                    // for which they return false falls back to Dimension.Undefined.
                    val widthDimension = if (H1.a_2.d(bound)) Dimension(H1.a_2.h(bound)) else Dimension.Undefined
                    val heightDimension = if (H1.a_2.c(bound)) Dimension(H1.a_2.g(bound)) else Dimension.Undefined
                    corners = Size(widthDimension, heightDimension)
                }
                if (corners != null) {
                    y.emit(corners)
                }
            }
        }

    }

}
