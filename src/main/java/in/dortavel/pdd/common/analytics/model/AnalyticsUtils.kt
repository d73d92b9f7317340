/*
 * Finds, for analytics, the largest JPEG output pixel count of each camera whose lens faces a
 * requested direction, by reading camera2 characteristics through CameraManager. Each matching
 * camera adds one number, and the numbers are joined with commas in the order cameraIdList lists
 * the cameras. Nothing is queried when the CAMERA permission has not been granted.
 */
package `in`.dortavel.pdd.common.analytics.model

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.annotation.Keep
import androidx.core.content.ContextCompat

/**
 * Keep stops code shrinking from removing or renaming this object and its method.
 */
@Keep
object AnalyticsUtils {
    /**
     * Get the largest camera image output resolution of each camera facing the given way
     * @param lensFacing one of [CameraMetadata.LENS_FACING_BACK, CameraMetadata.LENS_FACING_FRONT, CameraMetadata.LENS_FACING_EXTERNAL]
     * @return String? comma-separated pixel counts ("pixels1,pixels2"), or null without camera permission
     */
    fun getCameraResolution(lensFacing: Int, context: Context): String? {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) return null
        // Holds one maximum pixel area for each matching camera, in camera-id order.
        val resolutions = ArrayList<Long>()
        try {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            val list: Array<String> = cameraManager.cameraIdList
            var maxResolutionSize: Size? = null
            // Starts at -1 so the first size found always replaces it, even one with zero area.
            var maxArea: Long = -1
            for (id in list) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val cameraOrientation = characteristics.get(CameraCharacteristics.LENS_FACING)
                // Cameras that report no facing value are skipped.
                if (cameraOrientation != null && cameraOrientation == lensFacing) {
                    val configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    if (configurationMap != null) {
                        val sizeList = configurationMap.getOutputSizes(ImageFormat.JPEG)
                        for (value in sizeList) {
                            // The area is width times height, so 4000x3000 gives 12000000 and
                            // beats 1920x1080, which gives 2073600.
                            val currentArea = (value.width * value.height).toLong()
                            if (currentArea > maxArea) {
                                maxArea = currentArea
                                maxResolutionSize = value
                            }
                        }
                        // Resetting after each camera keeps a large maximum from one camera from
                        // hiding a smaller maximum on the next. For example, two back cameras that
                        // top out at 12000000 and 8000000 give "12000000,8000000".
                        if (maxResolutionSize != null) {
                            resolutions.add(maxArea)
                            maxResolutionSize = null
                            maxArea = -1
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Return whatever was collected before the failure
        }

        return resolutions.joinToString(separator = ",")
    }
}
