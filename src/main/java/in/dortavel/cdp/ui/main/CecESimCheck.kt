/*
 * Reports whether the embedded-SIM (eUICC) service is enabled, through a lazily created singleton.
 * isSim2ESim returns false below API 28, where EuiccManager does not exist, and also when the
 * service lookup or the call throws.
 */
package `in`.dortavel.cdp.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.euicc.EuiccManager

import androidx.annotation.Keep

@Keep
class CecESimCheck private constructor() {

    companion object {
        @Keep
        fun getInstance(): CecESimCheck? {

            // Created on the first call and kept in the companion, so later calls return the same
            // instance.
            if (eSimTester == null) {
                eSimTester = CecESimCheck()
            }
            return eSimTester
        }

        @SuppressLint("StaticFieldLeak")
        private var eSimTester: CecESimCheck? = null
    }

    fun isSim2ESim(context: Context):  Boolean {
        var isESim: Boolean = false
        try {
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                val manager = context.getSystemService(Context.EUICC_SERVICE) as EuiccManager
                isESim =  manager.isEnabled()
            }
        }
        catch (exception: Exception) {}
        return isESim
    }

}
