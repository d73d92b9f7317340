/*
 * Stores one GradientBackground call's modifier, height, colour list and flags, and replays that
 * call with the composer it is given.
 */
package components

import androidx.compose.runtime.k_2
import androidx.compose.runtime.u_2
import app.compat.AppLog

/** Runs AppLog.GradientBackground again with the arguments of its last run. */
class GradientBackgroundRestart(
    @JvmField val modifier: H0.r_2,
    @JvmField val height: Float,
    @JvmField val colors: List<*>?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, flags: Any?) {
        // changed gets bit 0 set, and defaults passes as stored.
        AppLog.GradientBackground(modifier, height, colors, composer as k_2?, u_2.E(changed or 1), defaults)
    }
}
