package imagecompress

import android.content.Context
import app.imageutil.ItemListHolder
import compression.ApplyCompressionCoroutine
import compression.CompressFileCoroutine
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Compresses a copy of [file] with the steps already in [itemListHolder], in list order, and
 * returns the resulting file.
 */
@Suppress("UNCHECKED_CAST")
suspend fun applyCompressionCoroutine(file: File, context: Context, itemListHolder: ItemListHolder): File =
    coroutineScope(ApplyCompressionCoroutine(file, context, itemListHolder, null) as suspend CoroutineScope.() -> File)

/**
 * Compresses [file] in place with the steps that [configure] adds to a fresh holder, and returns
 * the resulting file.
 */
@Suppress("UNCHECKED_CAST")
suspend fun compressFileCoroutine(configure: (ItemListHolder) -> Any?, file: File, context: Context): File =
    coroutineScope(CompressFileCoroutine(configure, file, context, null) as suspend CoroutineScope.() -> File)
