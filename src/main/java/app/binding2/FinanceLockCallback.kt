/*
 * Handles one finance lock lookup in a sequence of per-IMEI checks and moves the owning fragment
 * on to the next step. A success response is parsed as a JSON map. A true activeLoan flag records
 * the lock in preferences and shows the lock dialog, which ends the chain; a clear result either
 * checks the second IMEI or goes on to the Google lock check. Errors and unparseable bodies also
 * go on to the Google lock check, except in one compile-error case.
 */
package app.binding2

import com.google.gson.GsonBuilder

import okhttp3.ResponseBody

import `in`.dortavel.diagno.core.utils.log.CshLogger
import `in`.dortavel.diagno.integration.DiagnoIntegrationFragment
import `in`.dortavel.diagno.integration.StringObjectMapTypeTokenB as StringObjectMapTypeTokenA
import `in`.dortavel.diagno.rest.Error
import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.network.CshNetHelper
import `in`.dortavel.cec.app.R

/**
 * Callback for checkFinanceLockSequentially: handles the finance lock response for one IMEI.
 */
class FinanceLockCallback(
    val fragment: DiagnoIntegrationFragment,
    val imei: String,
    val imeiIndex: Int,
    val imeiList: List<String>?,
    val lockKeyOne: String,
    val lockKeyTwo: String
) : (Resource<ResponseBody?>) -> Unit {

    /**
     * LOADING does nothing, so the progress indicator stays up until SUCCESS or ERROR hides it.
     */
    override fun invoke(response: Resource<ResponseBody?>) {
        when (response.status) {
            Resource.Status.LOADING -> {
                // Do nothing while loading
            }
            Resource.Status.SUCCESS -> {
                fragment.hideProgress()
                // The body is read once here. A null body makes the parse yield null, which fails
                // the non-null map assignment and lands in the catch block.
                val jsonString = response.data?.string()
                val type = StringObjectMapTypeTokenA().type
                try {
                    val finalCleanJsonResponseObject: Map<*, *> = GsonBuilder().create().fromJson(jsonString, type)
                    // A missing or non-boolean activeLoan entry counts as no lock.
                    val isFinanceLocked = finalCleanJsonResponseObject["activeLoan"] as? Boolean ?: false

                    if (isFinanceLocked) {
                        CshLogger.d("LockType", "[Lock #3] checkFinanceLockSequentially: Finance Lock detected for IMEI: $imei, blocking journey")
                        fragment.preferenceUtils?.isFinanceLock = true
                        val financeLockMessage = fragment.getLocalizedResources()?.getString(R.string.finance_lock_message) ?: ""
                        fragment.showLockDialog("fl", financeLockMessage)
                        // Returning here stops the sequence, so once a lock is found neither the
                        // second IMEI nor the Google lock is checked.
                        return
                    } else {
                        CshLogger.d("LockType", "[Lock #3] checkFinanceLockSequentially: No Finance Lock for IMEI: $imei")
                        fragment.preferenceUtils?.isFinanceLock = false
                    }

                    // Only index 0 leads to a second check, and only when the list has a non-null
                    // second entry. Example: a two-IMEI list at index 0 checks index 1, and that
                    // callback, now at index 1, goes on to the Google lock; a one-IMEI list goes
                    // straight to it.
                    if (imeiIndex == 0 && imeiList?.getOrNull(1) != null) {
                        CshLogger.d("LockType", "[Lock #3] checkFinanceLockSequentially: Checking second IMEI")
                        fragment.checkFinanceLock(1, lockKeyOne, lockKeyTwo)
                    } else {
                        CshLogger.d("LockType", "[Lock #3] checkFinanceLockSequentially: All IMEIs checked, proceeding to Lock #4 (Google Lock)")
                        fragment.checkGoogleLock(lockKeyOne, lockKeyTwo)
                    }
                } catch (e: Exception) {
                    CshLogger.e("LockType", "[Lock #3] checkFinanceLockSequentially: Exception parsing response - ${e.message}, proceeding to Lock #4 (Google Lock)")
                    if (DiagnoIntegrationFragment.isOnline(fragment.requireContext())) {
                        // When the device is online, the error is not a network error and
                        // handleCompileError returns true, the handler returns without the Google
                        // lock check; every other path through the catch ends in checkGoogleLock.
                        if (response.errorResponse is Error.NetworkError || !fragment.handleCompileError(response)) {
                            CshNetHelper.INSTANCE.getErrorMessageAndCode(response.errorResponse)
                        } else {
                            return
                        }
                    } else {
                        fragment.getLocalizedResources()?.getString(R.string.error_message_generic)
                    }
                    fragment.checkGoogleLock(lockKeyOne, lockKeyTwo)
                }
            }
            // Network errors and all other errors both lead to the Google lock check, so an API
            // failure at this step never blocks the journey.
            Resource.Status.ERROR -> {
                fragment.hideProgress()
                CshLogger.e("LockType", "[Lock #3] checkFinanceLockSequentially: API error - ${response.errorResponse}, proceeding to Lock #4 (Google Lock)")
                if (response.errorResponse is Error.NetworkError) {
                    fragment.checkGoogleLock(lockKeyOne, lockKeyTwo)
                } else {
                    fragment.checkGoogleLock(lockKeyOne, lockKeyTwo)
                }
            }
        }
    }
}
