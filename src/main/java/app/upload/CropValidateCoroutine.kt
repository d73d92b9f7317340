/*
 * Crops the full image using the validation response, JPEG-compresses the cropped file on the IO
 * dispatcher, and then queues the full-image upload in a launched coroutine.
 */
package app.upload

import android.content.Context
import androidx.lifecycle.viewModelScope
import `in`.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel
import `in`.dortavel.pdd.common.net.response.PDDConfig
import `in`.dortavel.pdd.common.remote.model.ValidateImageResponse
import compression.JpegPresetConfigurer
import imagecompress.compressFileCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uploadmodel.ImageData2

internal suspend  fun cropValidateCoroutine(this_c: PreviewViewModel, imageData: ImageData2?, validateImageResponse: ValidateImageResponse?, config: PDDConfig, context: Context, uniqueKeyForS3: String){
        val pddConfig = config.pddConfig

        // Throws if imageData, validateImageResponse or pddConfig is null.
        val croppedBitmap = this_c.cropBitmapForFullImage(imageData!!, validateImageResponse!!, pddConfig!!).file
        withContext(Dispatchers.IO) {
            compressFileCoroutine(JpegPresetConfigurer.JPEG_PRESET, croppedBitmap, context)
        }
        config.pddTxnId?.let { validateImageResponse.pddId = it }
        // Launched in viewModelScope, so this function returns without waiting for the upload; the
        // response passed on already carries the transaction id when one exists.
        this_c.viewModelScope.launch {
            queueFullImageUpload(this_c,imageData,context,validateImageResponse,uniqueKeyForS3)
        }
}
