/*
 * Loads bitmaps into image views through a shared singleton that keeps an in-memory LRU cache
 * keyed by source key plus target size. loadInto reads the view's size, picks a coroutine scope
 * from the view's context and calls loadBitmap. loadBitmap shows a cache hit on the main thread,
 * or downloads on the IO dispatcher and hands the result to SetImageContinuation on the main
 * thread. Any exception shows the placeholder instead.
 */
package app.image.loader

import android.graphics.Bitmap
import android.util.LruCache
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import `in`.dortavel.capture.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageLoader {
    /**
     * Created on first access, so the heap-based limit is computed once per loader.
     */
    @JvmField
    val cache = lazy {
        // The limit is in KiB, and sizeOf reports each bitmap's size in KiB. For example, a 256 MiB
        // max heap gives 268435456 / 1024 / 29 ≈ 9039 KiB.
        object : LruCache<String, Bitmap?>((Runtime.getRuntime().maxMemory() / 1024 / 29).toInt()) {
            /**
             * A null value counts as zero size, and a bitmap under 1 KiB also rounds down to zero.
             */
            override fun sizeOf(key: String, value: Bitmap?): Int = (value?.byteCount ?: 0) / 1024
        }
    }

    private suspend fun loadBitmap(
        imageView: ImageView,
        keyWithSize: String,
        placeHolderResId: Int?,
        width: Int?,
        height: Int?
    ) {
        // Cache entries are kept per requested size
        val finalKey = "${keyWithSize}_${width ?: "original"}_${height ?: "original"}"
        try {
            val cachedBitmap = cache.value.get(finalKey)

            // For example, key "a" with width 200 and unknown height looks up "a_200_original".
            if (cachedBitmap != null) {
                withContext(Dispatchers.Main) {
                    imageView.setImageBitmap(cachedBitmap)
                }
                return
            }
            // The download gets the raw key and size rather than finalKey.
            val bitmap = withContext(Dispatchers.IO,
                DownloadBitmapContinuation(this@ImageLoader, keyWithSize, width, height, null) as suspend CoroutineScope.() -> Bitmap?
            )
            withContext(Dispatchers.Main,
                SetImageContinuation(bitmap, this@ImageLoader, finalKey, imageView, placeHolderResId, null) as suspend CoroutineScope.() -> Unit?
            )
        } catch (ex: Exception) {
            // On any failure, including during the download, the placeholder is shown if one was
            // given; loadInto always passes loading_dots.
            withContext(Dispatchers.Main) {
                placeHolderResId?.let { imageView.setImageResource(it) }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: ImageLoader? = null

        /**
         * The volatile read skips the lock once an instance exists, and the second check inside
         * the lock keeps two threads from each creating one.
         */
        fun getInstance(): ImageLoader = instance ?: synchronized(this) {
            instance ?: ImageLoader().also { instance = it }
        }

        fun loadInto(
            instance: ImageLoader, imageView: ImageView, keyWithSize: String
        ) {
            // The measured size is used first. Before layout it is 0, so a positive layout-params
            // size is used instead; MATCH_PARENT and WRAP_CONTENT are negative, so they give null,
            // which means original size.
            val width =
                imageView.width.takeIf { it > 0 } ?: imageView.layoutParams?.width?.takeIf { it > 0 }
            val height =
                imageView.height.takeIf { it > 0 }
                    ?: imageView.layoutParams?.height?.takeIf { it > 0 }

            val context = imageView.context
            // A lifecycle-owning context cancels the load when it is destroyed, while the fresh
            // main scope in the other branch is not tied to the view's lifecycle.
            if (context is LifecycleOwner) {
                context.lifecycleScope.launch {
                    instance.loadBitmap(
                        imageView, keyWithSize, R.drawable.loading_dots, width, height
                    )
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    instance.loadBitmap(
                        imageView, keyWithSize, R.drawable.loading_dots, width, height
                    )
                }
            }
        }
    }
}
