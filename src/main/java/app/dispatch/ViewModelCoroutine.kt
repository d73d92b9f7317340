package app.dispatch

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.window.layout.WindowInfoTracker
import app.camera.continuation.CameraItemViewHolder
import app.camera6.CameraStateCollector
import app.collector.ResultCollector
import app.status.FCheckVolumeDiagnoseDelegate
import app.status.StatusRunnable
import diagno.cam.boxphoto.FrontCameraPreviewCollector
import diagnostics.collectors.DiagnoStateCollector
import `in`.dortavel.diagno.cam.R
import `in`.dortavel.diagno.cam.tests.boxphoto.front.BoxFrontCameraViewModel
import `in`.dortavel.diagno.cam.tests.boxphoto.rear.BoxRearCameraViewModel
import `in`.dortavel.diagno.cam.tests.fcheckphoto.front.FCheckFrontCameraViewModel
import `in`.dortavel.diagno.cam.tests.fcheckphoto.rear.FCheckRearCameraViewModel
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.core.viewmodels.BaseTestViewModel
import `in`.dortavel.diagno.core.viewmodels.BaseViewModel
import `in`.dortavel.diagno.diagno.hardware.HardwareViewModel
import `in`.dortavel.diagno.diagno.viewmodel.AutomaticViewModel
import `in`.dortavel.diagno.rest.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import network.ApiExecutor
import results.IdleResult
import `in`.dortavel.pdd.common.remote.model.NetworkResult
import app.pdd.status.ApiCallbackAdapter
import remote.api.PddApi
import kotlin.coroutines.Continuation

/**
 * Coroutine bodies that follow a view model's flows for a screen; [kind] selects which one runs,
 * [first] and [second] are the objects it works on. The continuation argument is always null at
 * launch.
 */
class ViewModelCoroutine(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Window layout changes decide whether the device counts as foldable.
            0 -> {
                val context = second as Context
                WindowInfoTracker.getOrCreate(context).windowLayoutInfo(context)
                    .collect(DiagnoStateCollector(16, first as HardwareViewModel, context))
            }
            // eSIM live call: the controller is set up on resume.
            3 -> (first as BaseViewModel).currentStatus.collect(DiagnoStateCollector(17, first, second))
            // Mobile data: the test job restarts on every start.
            8 -> (first as BaseViewModel).currentStatus.collect(DiagnoStateCollector(20, second, first))
            // NFC: the reader starts on the first resume.
            9 -> (second as BaseViewModel).currentStatus.collect(DiagnoStateCollector(21, second, first))
            // FCheck volume buttons: the test starts on resume.
            19 -> (first as BaseViewModel).currentStatus.collect(DiagnoStateCollector(27, first, second))
            // Sends a status for the transaction; an error shows the send error, anything else
            // goes on to read the status.
            20 -> {
                val delegate = first as FCheckVolumeDiagnoseDelegate
                val viewModel = delegate.viewModel
                viewModel.sendStatusLocal(delegate.txnId!!, second as String, viewModel.id)?.collect { resource ->
                    when ((resource as Resource<*>).status) {
                        Resource.Status.LOADING -> Unit
                        Resource.Status.ERROR -> Handler(Looper.getMainLooper()).post(StatusRunnable(delegate, 2))
                        else -> Handler(Looper.getMainLooper()).post(StatusRunnable(delegate, 0))
                    }
                }
            }
            // Box front camera: permissions, then status, then the preview surface.
            21 -> (first as BoxFrontCameraViewModel).permissionsGranted
                .collect(FrontCameraPreviewCollector(second as CameraItemViewHolder, first, 2))
            // Box rear camera: once permissions are granted, each resume starts the camera and
            // attaches the preview when its surface is ready.
            22 -> {
                val model = first as BoxRearCameraViewModel
                val holder = second as CameraItemViewHolder
                model.permissionsGranted.collect { granted ->
                    if (granted) model.currentStatus.collectLatest { state ->
                        if (state == DiagnoState.Resumed) {
                            model.initiateCamera()
                            model.isSurfaceCreated.collect { created ->
                                if (created) {
                                    val view = holder.binding.root.findViewById<PreviewView>(R.id.camera_preview)
                                    model.setPreviewAndLifecycle({ view }, { holder.fragment })
                                }
                            }
                        }
                    }
                }
            }
            // FCheck front camera: permissions, then status, then the preview surface.
            23 -> (first as FCheckFrontCameraViewModel).permissionsGranted
                .collect(CameraStateCollector(second as CameraItemViewHolder, first, 2))
            // Vibration QC: a resume rebinds the manual test buttons.
            24 -> (first as BaseViewModel).currentStatus.collect(ResultCollector(2, second!!))
            // Vibration: a resume resets the controller and restarts the test.
            25 -> (first as BaseViewModel).currentStatus.collect(ResultCollector(22, second!!))
            // Each finished test moves the automatic run's percentage on.
            26 -> (first as BaseTestViewModel).currentStatus.collect(ResultCollector(24, second as AutomaticViewModel))
            // FCheck rear camera: as the front one, starting the camera once per run.
            29 -> {
                val model = first as FCheckRearCameraViewModel
                val holder = second as CameraItemViewHolder
                model.permissionsGranted.collect { granted ->
                    if (granted) model.currentStatus.collect { state ->
                        val lastState = model.lastState
                        if (state == DiagnoState.Resumed && lastState.isNullOrEmpty()) {
                            model.lastState = "start"
                            model.initiateCamera()
                            model.isSurfaceCreated.collect { created ->
                                if (created) {
                                    val view = holder.binding.root.findViewById<PreviewView>(R.id.camera_preview)
                                    model.setPreviewAndLifecycle({ view!! }, { holder.fragment })
                                }
                            }
                        }
                    }
                }
            }
            // PDD wait screen (17) and device report (18): the transaction's defect status,
            // fetched once per launch and handed to the screen's ResultCollector branch. The flow
            // starts idle and never completes; the launch's lifecycle scope ends it.
            17, 18 -> {
                val fragment = second as Fragment
                val jobStatus = MutableStateFlow<NetworkResult<*>>(IdleResult(null))
                ApiExecutor(PddApi::class.java, fragment.requireContext())
                    .execute(ApiCallbackAdapter(5, jobStatus, first as String))
                jobStatus.collect(ResultCollector(kind, fragment))
            }
            else -> throw IllegalArgumentException("unknown coroutine kind $kind")
        }
    }
}
