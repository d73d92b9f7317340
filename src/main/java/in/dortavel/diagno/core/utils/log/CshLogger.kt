/*
 * Wraps android.util.Log so that every level drops its message unless the mutable LOG flag is
 * true; LOG starts false, so nothing is logged until a caller sets it.
 */
package `in`.dortavel.diagno.core.utils.log

import android.util.Log

import androidx.annotation.Keep

@Keep
object CshLogger {

    var LOG = false

    @Keep
    fun d(tag: String, string: String) {
        if (LOG) Log.d(tag, string)
    }

    @Keep
    fun e(tag: String, string: String, e: Throwable? = null) {
        if (LOG) Log.e(tag, string, e)
    }

    @Keep
    fun i(tag: String, string: String) {
        if (LOG) Log.i(tag, string)
    }

    @Keep
    fun v(tag: String, string: String) {
        if (LOG) Log.v(tag, string)
    }

    @Keep
    fun w(tag: String, string: String) {
        if (LOG) Log.w(tag, string)
    }
}
