package app.telephony

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Reads per-slot SIM values through TelephonyManager methods that take a slot index, including
 * vendor ones such as getSimStateGemini; a method the device lacks throws.
 */
object SimUtils {
    @JvmStatic
    fun readSimProperty(context: Context, slot: Int, methodName: String): String? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val method = telephonyManager.javaClass.getMethod(methodName, Int::class.javaPrimitiveType)
        return method.invoke(telephonyManager, slot)?.toString()
    }
}
