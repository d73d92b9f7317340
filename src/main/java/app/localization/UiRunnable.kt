package app.localization

import android.content.Context
import `in`.dortavel.localization.core.OnLocaleChangedListener

/**
 * Run on the UI thread when a string download fails: the listening activity is told, as for a
 * download that could not start.
 */
class UiRunnable(private val context: Context) : Runnable {
    override fun run() {
        (context as OnLocaleChangedListener).onNetworkError()
    }
}
