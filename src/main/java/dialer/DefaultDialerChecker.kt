package dialer

import android.content.Context
import android.os.Build
import android.telecom.TelecomManager

/**
 * Whether this app is the default phone app, which the IVR test needs to handle its call.
 */
object DefaultDialerChecker {
    /** True where the dialer role is asked for through RoleManager (API 29 and later). */
    @JvmStatic
    val flag: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isDefaultDialer(context: Context): Boolean {
        val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?
        return telecomManager?.defaultDialerPackage == context.packageName
    }
}
