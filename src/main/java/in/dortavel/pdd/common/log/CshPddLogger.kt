/*
 * Forwards debug, error and info messages to android.util.Log only while the private LOG flag is
 * true; it starts false and nothing here sets it.
 */
package `in`.dortavel.pdd.common.log

import android.util.Log
import androidx.annotation.Keep

@Keep
object CshPddLogger {

    private var LOG = false

    @Keep
    fun d(tag: String, string: String) {
        if (LOG) Log.d(tag, string)
    }

    @Keep
    fun e(tag: String, string: String, e: Throwable? = null) {
        if (LOG) Log.e(tag, string, e?.cause)
    }

    @Keep
    fun i(tag: String, string: String) {
        if (LOG) Log.i(tag, string)
    }
}
