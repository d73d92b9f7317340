/*
 * Provides a base fragment for subclasses. It offers a StringResolver created once the view
 * exists, a looping sound player released in onStop, replacement inside a subclass-defined
 * container, result passing to the host activity, a connectivity check, toasts, and the same
 * hashed device id as BaseActivity. Subclasses override containerId to enable replaceFragment, and
 * may override the handleBackPress and showQuitDialog hooks.
 */
package `in`.dortavel.pdd.common

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import app.ui.helpers.StringResolver
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest

@Keep
open class BaseFragment : Fragment() {

    /**
     * Assigned in onViewCreated only when a context exists; reading it earlier throws, because it
     * is lateinit.
     */
    lateinit var mResourceProvider: StringResolver

    private var mediaPlayer: MediaPlayer? = null

    /**
     * The default of -1 makes replaceFragment do nothing until a subclass returns a real container
     * id.
     */
    open val containerId: Int
        get() = EMPTY_CONTAINER_ID

    /**
     * Nulling the field after release makes a repeated stop a no-op.
     */
    private fun stopSound() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onStop() {
        super.onStop()
        stopSound()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { mResourceProvider = StringResolver(it) }
    }

    @Throws(IOException::class)
    fun playSound(rawSondResId: Int) {
        stopSound()
        if (context == null) {
            return
        }
        mediaPlayer = MediaPlayer()
        val file: AssetFileDescriptor? = resources.openRawResourceFd(
            rawSondResId
        )
        file?.let {
            mediaPlayer?.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            // setDataSource has already read the descriptor, so it can be closed here.
            file.close()
            mediaPlayer?.isLooping = true
            mediaPlayer?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_RING)
                    .build()
            )
            // prepareAsync returns before the player is ready, so start must wait for this
            // listener.
            mediaPlayer?.setOnPreparedListener {
                mediaPlayer?.start()
            }
            mediaPlayer?.prepareAsync()
        }
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = false) {
        // Nothing happens unless a container id is set and the fragment is added. Both branches
        // push onto the back stack; the flag only chooses between "show_frag" and "not_show_frag".
        containerId.takeIf { it != EMPTY_CONTAINER_ID && isAdded }?.let {
            with(parentFragmentManager.beginTransaction()) {
                replace(it, fragment)
                if (addToBackStack)
                    addToBackStack(ADDED_FRAGMENT_BACKSTACK_NAME)
                else
                    addToBackStack(NOT_ADDED_FRAGMENT_BACKSTACK_NAME)
                commit()
            }
        }
    }

    open fun handleBackPress(): Boolean {
        return false
    }

    open fun showQuitDialog(): Boolean {
        return true
    }

    /**
     * Sends the result wrapped in a new, empty Intent.
     */
    fun setResult(resultCode: Int, result: String) {
        setResult(resultCode, result, Intent())
    }

    fun setResult(resultCode: Int, result: String, intent: Intent) {
        // Does nothing when the fragment is detached; otherwise the string goes under the "result"
        // extra.
        activity?.run {
            intent.putExtra("result", result)
            setResult(resultCode, intent)
        }
    }

    /**
     * The device has a network with internet capability. Java subclasses call it as
     * isInternetConnected(context).
     */
    fun Context.isInternetConnected(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork ?: return false
        return manager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    fun showToast(text: String) {
        // Empty or whitespace-only text shows no toast.
        if (text.isBlank()) {
            return
        }
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    // Returns the SHA-256 hash of the device's Android id in base 36
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        var androidId: String? = null
        try {
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // As in BaseActivity, a missing id gives "-1", and a failure returns the raw id or
            // null.
            if (androidId == null) {
                return "-1"
            }
            val bytes: ByteArray? = androidId.toByteArray(Charsets.UTF_8)
            val messageDigest = MessageDigest.getInstance("SHA256")
            messageDigest.update(bytes)
            androidId = BigInteger(messageDigest.digest()).abs().toString(36)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return androidId
    }

    /**
     * Computed once, on first read. Reading it while detached throws from requireContext, and a
     * null id becomes an empty string.
     */
    val devId: String by lazy {
        getAndroidId(requireContext()) ?: ""
    }

    companion object {
        const val FOLDER_NAME = "Image Capture"
        const val EMPTY_CONTAINER_ID = -1
        const val INITIALIZATION_ERROR = "4004"
        const val ADDED_FRAGMENT_BACKSTACK_NAME = "show_frag"
        const val NOT_ADDED_FRAGMENT_BACKSTACK_NAME = "not_show_frag"
    }
}
