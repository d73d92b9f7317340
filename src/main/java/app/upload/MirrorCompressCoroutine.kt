/*
 * Compresses the mirror image file to the configured width while keeping the bitmap's aspect
 * ratio. It then stores the result under the S3 key and lowers the loading count.
 */
package app.upload

import android.content.Context
import android.graphics.Bitmap
import `in`.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel
import `in`.dortavel.pdd.common.net.response.MirrorConfig
import imagecompress.applyCompressionCoroutine
import app.imageutil.ImageCompressor
import app.imageutil.ItemListHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend  fun mirrorCompressCoroutine(config_c: MirrorConfig,  bitmap: Bitmap?, context: Context, mirror: File, this_c: PreviewViewModel, uniqueKeyForS3: String){
        val itemListHolder = ItemListHolder()
        val imageWidth = config_c.compressWidth
        // Height follows the bitmap's ratio: width 512 with a 1000x2000 bitmap gives 512*2000/1000
        // = 1024, integer division truncates, and without a bitmap the height is fixed at 256.
        val imageHeight = if (bitmap != null) imageWidth * bitmap.height / bitmap.width else 256

        val fileType = Bitmap.CompressFormat.JPEG
        val imageCompressor =ImageCompressor(
            imageWidth,
            imageHeight,
            95
        )
        itemListHolder.items.add(imageCompressor)
        val compressedMirrorImage = withContext(Dispatchers.IO) {
           applyCompressionCoroutine(mirror,context, itemListHolder)
        }

        this_c.compressed.put(uniqueKeyForS3, compressedMirrorImage)
        this_c.decrementLoadingCount()
}
