/*
 * Routes SurfaceHolder callbacks to one of four camera targets chosen by kind: a
 * CameraTestController, a CameraVideoController, or one of two CameraSourcePreview classes from
 * different packages. Each handler casts target to the type its kind expects, so a kind paired
 * with the wrong target throws ClassCastException at the first callback. surfaceCreated raises a
 * flag and either stores the holder or starts the camera, and surfaceDestroyed lowers the same
 * flag, so the flags follow the surface's lifetime.
 */
package app.camera4

import android.util.Log
import android.view.SurfaceHolder
import app.recorder.CameraVideoController
import `in`.dortavel.barcode_scanner.camera.CameraSourcePreview
import `in`.dortavel.diagno.core.utils.log.CshLogger
import java.io.IOException

internal class CameraSurfaceCallback(
    private val kind: Int,
    private val target: Any
) : SurfaceHolder.Callback {
    /**
     * Only logs, and only for kinds 0 and 1; both preview kinds ignore size changes.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        when (kind) {
            KIND_MULTI_CAM -> {
                CshLogger.e("MultiCameraController", "surfaceChanged")
            }
            KIND_CAMERA_VIDEO -> {
                CshLogger.e("VideoController", "surfaceChanged")
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        when (kind) {
            KIND_MULTI_CAM -> {
                CshLogger.e("MultiCameraController", "surfaceCreated")
                // busyState follows the surface: it stays true until surfaceDestroyed sets it
                // false.
                val c = target as CameraTestController
                c.busyState.value = true
                c.surfaceHolder = holder
            }
            KIND_CAMERA_VIDEO -> {
                CshLogger.e("VideoController", "surfaceCreated")
                val c = target as CameraVideoController
                // isRecordingState follows the surface: true from creation until surfaceDestroyed.
                c.isRecordingState.value = true
                c.previewHolder = holder
            }
            KIND_LEGO_PREVIEW_1 -> {
                val c = target as CameraSourcePreview
                // startRequested is set before the start attempt and stays true even when the
                // start throws, so it records the request rather than success.
                c.startRequested = true
                val message: String
                var cause: Exception? = null
                try {
                    c.startCameraIfReady()
                    // Returning on success skips the Log.e below, which runs only after one of the
                    // catches has set message and cause.
                    return
                } catch (se: SecurityException) {
                    cause = se
                    message = "Do not have permission to start the camera"
                } catch (e: Exception) {
                    cause = e
                    message = "Could not start camera source."
                }
                Log.e("CameraSourcePreview", message, cause)
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here. Unlike kind 2, only SecurityException
                // and IOException are caught, so any other exception propagates out of
                // surfaceCreated.
                val c = target as `in`.dortavel.dortavel_vision.camera.CameraSourcePreview
                c.startRequested = true
                try {
                    c.startCameraSource()
                } catch (se: SecurityException) {
                    Log.e("CameraSourcePreview", "Do not have permission to start the camera", se)
                } catch (e: IOException) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e)
                }
            }
        }
    }

    /**
     * Lowers the flag surfaceCreated raised; the holders stored for kinds 0 and 1 are left in
     * place.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        when (kind) {
            KIND_MULTI_CAM -> {
                CshLogger.e("MultiCameraController", "surfaceDestroyed")
                (target as CameraTestController).busyState.value = false
            }
            KIND_CAMERA_VIDEO -> {
                CshLogger.e("VideoController", "surfaceDestroyed")
                (target as CameraVideoController).isRecordingState.value = false
            }
            KIND_LEGO_PREVIEW_1 -> {
                (target as CameraSourcePreview).startRequested = false
            }
            else -> {
                (target as `in`.dortavel.dortavel_vision.camera.CameraSourcePreview).startRequested = false
            }
        }
    }

    private fun onSurfaceSize(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    private fun onSurfaceReset(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    private companion object {
        /**
         * Values of kind; any other value selects the dortavel_vision preview branch.
         */
        const val KIND_MULTI_CAM = 0
        const val KIND_CAMERA_VIDEO = 1
        const val KIND_LEGO_PREVIEW_1 = 2
    }
}
