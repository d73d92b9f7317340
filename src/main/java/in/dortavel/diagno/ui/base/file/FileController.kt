package `in`.dortavel.diagno.ui.base.file

import android.graphics.BitmapFactory
import android.util.Log
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import java.io.File
import java.io.FileInputStream

/**
 * Loads the diagnostics' images and animations through the registered file loader, which
 * downloads each URL once and hands back the local file's path. Without a loader the URL is
 * handed back unchanged.
 */
@Keep
object FileController {

    private const val TAG = "FileController"

    private var fileLoader: AbsFileLoader? = null

    @JvmStatic
    fun registerFileLoader(loader: AbsFileLoader) {
        fileLoader = loader
    }

    /**
     * Starts downloading every URL so later loads find the files in place.
     */
    @JvmStatic
    fun preload(urls: List<String>?) {
        val loader = fileLoader ?: return
        urls?.forEach { loader.download(it) }
    }

    @JvmStatic
    fun loadAsync(url: String): LiveData<String> =
        fileLoader?.loadAsync(url) ?: MutableLiveData(url)

    @JvmStatic
    @JvmOverloads
    fun loadAsync(imageView: ImageView, url: String, placeholderRes: Int? = null) {
        loadAsync(url).observeForever { path -> bindImage(imageView, placeholderRes, path) }
    }

    @JvmStatic
    fun loadLottieAsync(view: LottieAnimationView, url: String) {
        loadAsync(url).observeForever { path -> onAnimationLoaded(view, path) }
    }

    /**
     * Shows the image at path; when there is none or it can't be read, the placeholder, if any.
     */
    @JvmStatic
    fun bindImage(container: ImageView, placeholderRes: Int?, path: String?): Any {
        val bitmap = path?.takeIf { File(it).isFile }?.let { BitmapFactory.decodeFile(it) }
        if (bitmap != null) {
            container.setImageBitmap(bitmap)
        } else if (placeholderRes != null) {
            container.setImageResource(placeholderRes)
        }
        return Unit
    }

    /**
     * Plays the animation file at path; a path that isn't a file is left alone.
     */
    @JvmStatic
    fun onAnimationLoaded(view: LottieAnimationView, path: String?): Any {
        val file = path?.let { File(it) }
        if (file != null && file.isFile) {
            view.setFailureListener { onAnimationError(it) }
            view.setAnimation(FileInputStream(file), path)
            view.playAnimation()
        }
        return Unit
    }

    @JvmStatic
    fun onAnimationError(error: Throwable?) {
        Log.e(TAG, "Animation could not be loaded", error)
    }
}
