/*
 * Queries device protection states through Android system services reached from the given Context:
 * a Google account, a secure lock screen, a device or profile owner admin, and a network-locked
 * SIM. Factory reset protection is reported only when both a secure lock screen and a Google
 * account exist. Each check fetches its service when it is called, so no setup order is needed.
 */
package `in`.dortavel.diagno.diagno.deviceinfo

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.os.UserManager
import android.telephony.TelephonyManager
import androidx.annotation.Keep

@Keep
class InstantDeviceProtectionLockHelper(callBack: Context) {
    private var context = callBack
    private var keyguardManager: KeyguardManager? = null
    private var telephonyManager: TelephonyManager? = null

    private var userManager: UserManager? = null

    @SuppressLint("MissingPermission")
    fun checkAccountSetup(): Boolean {
        // Reads the accounts visible to this app; the result is true at the first account of type
        // com.google and false when there is none.
        val accounts = AccountManager.get(context).accounts
        if (accounts.isNotEmpty()) {
            for (account in accounts) {
                if (account.type == "com.google") {
                    return true
                }
            }
        }
        return false
    }

    fun checkFactorResetProtectionStatus(): Boolean {
        return isDeviceSecure()&&checkAccountSetup()
    }

    fun isDeviceSecure(): Boolean {
        keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager!!.isKeyguardSecure
    }

    @SuppressLint("WrongConstant")
    fun mobileDeviceManagmentStatus(): Boolean {
        userManager = context.getSystemService(Context.USER_SERVICE) as UserManager
        val devicePolicyManager =
            context.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager
        // True only when an active admin package is the device owner or a profile owner; a missing
        // policy service or no active admins gives false.
        if (devicePolicyManager?.activeAdmins?.any {
                devicePolicyManager.isDeviceOwnerApp(it.packageName) ||
                    devicePolicyManager.isProfileOwnerApp(it.packageName)
            } == true) {
            return true
        }
        return false
    }

    fun operatorLocked(): Boolean {
        telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
            as TelephonyManager
        return telephonyManager!!.simState == TelephonyManager.SIM_STATE_NETWORK_LOCKED

    }

    fun runTests(testArray: ArrayList<Any>): Boolean {
        for (obj in testArray) {
            // no element can be handled as a test
            throw ClassCastException()
        }
        return testArray.size == 0
    }

}
