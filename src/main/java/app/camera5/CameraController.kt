/*
 * Finds a camera that has a flash and faces the requested direction, then switches that camera's
 * torch on or off. The camera id is looked up once during construction and kept, while the torch
 * call fetches the CameraManager again each time. Failures in either step are logged instead of
 * thrown. On a device with no matching flash camera, torch requests only produce log entries.
 */
package app.camera5

import android.app.Application
import android.content.Context.CAMERA_SERVICE
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import `in`.dortavel.diagno.core.controllers.BaseDiagnoseController
import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno_longduration.types.CameraType

class CameraController(val context: Application?, val cameraType: CameraType) :
    BaseDiagnoseController() {

    /**
     * Computed once during construction and never retried; it stays null when no camera matches or
     * the lookup throws.
     */
    private val cameraId: String? = initializeCameraId();


    private fun initializeCameraId(): String? {
        return try {
            (context?.getSystemService(CAMERA_SERVICE) as CameraManager).run {
                // Takes the first id, in cameraIdList order, that has a flash and the wanted lens.
                // FRONT wants a front lens, every other camera type wants a back lens, and
                // external lenses never match.
                cameraIdList.find { id ->
                    val characteristics = getCameraCharacteristics(id)
                    val isFlashAvailable =
                        characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                    val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
                    if (isFlashAvailable == true) {
                        (cameraType == CameraType.FRONT && lensFacing != null && lensFacing == CameraCharacteristics.LENS_FACING_FRONT) || ((cameraType != CameraType.FRONT && lensFacing != null) && lensFacing == CameraCharacteristics.LENS_FACING_BACK)
                    } else false
                }
            }
        } catch (e: Exception) {
            CshLogger.d("CameraController", "Failed to initializeCameraId: ${e.message}")
            // This also covers a null context, because casting null to CameraManager throws and
            // lands here.
            null
        }
    }

    fun setTorchEnabled(isEnable: Boolean) {
        val cameraId = cameraId ?: run {
            CshLogger.e(
                "CameraController",
                IllegalStateException("No camera with flash found").toString()
            )
            // Returns before touching the camera service, so nothing else happens without a
            // matching camera.
            return
        }

        try {
            val cameraManager = context?.getSystemService(CAMERA_SERVICE) as CameraManager
            // The torch state is changed through the manager by camera id, without opening the
            // camera device.
            cameraManager.setTorchMode(cameraId, isEnable)
        } catch (e: CameraAccessException) {
            CshLogger.e(
                "CameraController",
                "Failed to set torch mode: ${e.message}"
            )
        } catch (e: Exception) {
            CshLogger.e(
                "CameraController",
                "Unexpected error in setFlashMode(): ${e.message}"
            )
        }
    }

}
