package viewmodeltasks

import androidx.lifecycle.LifecycleOwner
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.integration.model.SysProp
import `in`.dortavel.diagno.integration.vm.DiagnoIntegrationViewModel
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The launch body of uploadPropFile: starts the system properties upload by observing its
 * LiveData for the screen's lifetime (the call runs only while observed) and logs how it ended.
 */
class UploadPropFileAction(
    private val viewModel: DiagnoIntegrationViewModel,
    private val sysProp: SysProp,
    private val owner: LifecycleOwner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.runUploadPropFileApi(sysProp).observe(owner) { resource ->
            when (resource?.status) {
                Resource.Status.SUCCESS -> CshLogger.d("DiagnoIntegrationViewModel", "prop file uploaded: ${resource.data?.url}")
                Resource.Status.ERROR -> CshLogger.e("DiagnoIntegrationViewModel", "prop file upload failed")
                else -> {}
            }
        }
    }
}
