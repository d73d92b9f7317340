/*
 * Holds a tag and a kind, and uses the tag in three ways. It reads the tag as a boolean flag
 * through the B0_2 helpers, it reports SD card test success once a second external files directory
 * appears, and it writes tagged PlayCore log lines. Which constructor is used decides the tag: the
 * SD card test id, a UID/PID-prefixed string, or the caller's value. Kind only changes toString.
 */
package sdcard

import android.os.Process
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.clearcut.B0_2
import com.google.android.gms.internal.clearcut.b_2
import com.google.android.gms.internal.clearcut.e_2
import `in`.dortavel.diagno.core.data.result.DiagnoseResult
import `in`.dortavel.diagno.core.data.result.TestResultStatus
import `in`.dortavel.diagno.core.types.DiagnoState
import `in`.dortavel.diagno.device.tests.sdcard.SDCardViewModel
import `in`.dortavel.diagno.device.types.DeviceTestType
import kotlinx.coroutines.delay
import java.util.IllegalFormatException
import java.util.Locale

class SdCardChecker(val tag: String, val kind: Int) : e_2 {
    /**
     * This tag is also the first argument of the DiagnoseResult that checkSdCard posts.
     */
    constructor() : this(DeviceTestType.SD_CARD.id, 2)

    // Prefixes the tag with the current process and user ids
    constructor(tag: String) : this("UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + tag, 0)

    companion object {
        @JvmStatic
        fun formatMessage(tag: String, fmt: String, vararg args: Any): String {
            // With no args, fmt is returned unformatted, so a literal % stays as written.
            var message = fmt
            if (args.isNotEmpty()) {
                try {
                    @Suppress("StringFormatMatches")
                    message = String.format(Locale.US, fmt, *args)
                } catch (e: IllegalFormatException) {
                    // A malformed format keeps the raw fmt and appends the args. For example, fmt
                    // "x %d" with arg "a" gives "x %d [a]".
                    Log.e("PlayCore", "Unable to format $fmt", e)
                    message += " [" + TextUtils.join(", ", args) + "]"
                }
            }
            // For example, tag "T" and message "m" give "T : m".
            return tag + " : " + message
        }
    }

    // Reads the tag as a Gservices boolean flag, caching the parsed value
    override fun a(): Any {
        val contentResolver = b_2.g.contentResolver
        @Suppress("UNUSED_VARIABLE")
        val contentUri = B0_2.a
        // B0_2.c runs and B0_2.k is read under the class lock, and the value read is passed to
        // B0_2.d when storing below.
        val cacheVersion = synchronized(B0_2::class.java) {
            B0_2.c(contentResolver)
            B0_2.k
        }
        val cache = B0_2.g
        var storedValue: Boolean? = false
        val cached = B0_2.a(cache, tag, storedValue) as Boolean?
        var booleanValue: Boolean
        // When B0_2.a returns non-null, that value is returned and nothing is stored.
        if (cached != null) {
            booleanValue = cached
        } else {
            val raw = B0_2.b(contentResolver, tag)
            // Only a raw value matching pattern c yields true. A match of d yields false and
            // stores false. A missing, empty or unrecognised value yields false and stores the
            // null lookup result.
            booleanValue = false
            if (raw != null && raw != "") {
                if (B0_2.c.matcher(raw).matches()) {
                    storedValue = true
                    booleanValue = true
                } else if (!B0_2.d.matcher(raw).matches()) {
                    Log.w("Gservices", "attempt to read gservices key $tag (value \"$raw\") as boolean")
                    storedValue = cached
                }
            } else {
                storedValue = cached
            }
            // Stores storedValue together with the version read under the lock above.
            B0_2.d(cacheVersion, cache, tag, storedValue)
        }
        return booleanValue
    }

    // Polls every second until a second external files directory is available
    suspend fun checkSdCard(context: FragmentActivity?, viewModel: SDCardViewModel?) {
        // A null activity or view model returns without posting anything.
        if (context == null) return
        if (viewModel == null) return
        val dirs = context.getExternalFilesDirs(null)
        // At least two non-null directories are needed, and index 1 is taken as the SD card's.
        // Each miss waits one second and recurses, with no retry limit, until the coroutine is
        // cancelled.
        if (dirs.size <= 1 || dirs[0] == null || dirs[1] == null) {
            delay(1000)
            checkSdCard(context, viewModel)
        } else {
            viewModel.postResult(DiagnoseResult(tag, viewModel.resultKey, TestResultStatus.SUCCESS))
            // Completion is signalled only after the success result has been posted.
            viewModel.onStop(DiagnoState.Completed, true) {}
        }
    }

    fun logInfo(fmt: String, vararg args: Any) {
        // The line is written only when the PlayCore tag is loggable at this level.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(tag, fmt, *args))
        }
    }

    fun logWarning(fmt: String, vararg args: Any) {
        if (Log.isLoggable("PlayCore", Log.WARN)) {
            Log.w("PlayCore", formatMessage(tag, fmt, *args))
        }
    }

    override fun toString(): String = when (kind) {
        // Kind 3 wraps the tag in angle brackets, so tag "x" prints "<x>". Other kinds use
        // Object's default toString.
        3 -> "<$tag>"
        else -> super.toString()
    }
}
